/*
 * Holds one message's from, to, subject and date strings plus its number; nothing changes them
 * after construction.
 */
package Solletra;


public class Msg{

	private String str_From;
	private String str_To;
	private String str_Subject;
	private String str_Date;
	private int n_Num;

	/**
	 * Reads str positionally as from, to, subject, date; an array shorter than four throws
	 * ArrayIndexOutOfBoundsException.
	 */
	Msg(String[] str, int i) {
		str_From=str[0];
		str_To=str[1];
		str_Subject=str[2];
		str_Date=str[3];
		n_Num=i;
	}

	public int getN_Num() {
		return n_Num;
	}
	public String getStr_Date() {
		return str_Date;
	}
	public String getStr_From() {
		return str_From;
	}
	public String getStr_Subject() {
		return str_Subject;
	}
	public String getStr_To() {
		return str_To;
	}
}
