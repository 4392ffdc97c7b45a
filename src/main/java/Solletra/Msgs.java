/*
 * Holds messages in a Vector in insertion order. getMsg(int) looks them up by position, while
 * getMsg(Msg) and killMsg match through Vector.contains, which uses equals. getMsgs hands out the
 * live Vector, so changes made by callers affect this list.
 */
package Solletra;

import java.util.Vector;


public class Msgs {

	private Vector v_Msg ;
	
	public Msgs(){
		v_Msg = new Vector();
	}
	
	public void ajouteMsg(Msg msgX){
		v_Msg.add(msgX);
	}
	
	public void ajouteMsg(String[] params,int num){
		v_Msg.add(new Msg(params,num));
	}
	
	public void delAllMsg(){
		v_Msg.clear();
	}
	
	public Msg getMsg(int param){
		return (Msg)v_Msg.get(param);
	}
	
	public Msg getMsg(Msg msgX){
		if (v_Msg.contains(msgX))
		return msgX;
		else return null;
	}
	
	public Vector getMsgs(){
		return v_Msg;
	}
	
	
	public int getNbrTotalMsg(){
		return v_Msg.size();
	}
	
 	public int getNumMsg(int param){
 		for(int i=0;i<v_Msg.size() && param!=((Msg)v_Msg.get(i)).getN_Num();i++) {}
	 	return 0;
 	}
 	
 	public boolean killMsg(Msg param){
 		if (v_Msg.contains(param)){
 			v_Msg.remove(param);
 			return true;
 		}
 		else
 			return false;
 	}
}
