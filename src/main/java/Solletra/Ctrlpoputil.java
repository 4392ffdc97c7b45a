/*
 * Drives a POP3 session for the UI: connectPop creates the Pop object the other methods use, then
 * come login, getNbrTotalMsg to cache the message count, and afficheMsgs. afficheMsgs fetches
 * From, To, Subject and Date for each message, cleans them, and adds them to a Msgs list while
 * moving a progress bar.
 */
package Solletra;

import garnomex.Progress;

public class Ctrlpoputil implements Interfacepoputil{

	private Msgs colMsgs;
	
	private Pop pop;

	public void afficheMsgs(Msgs colMsg, Progress bar){
		
		String[] mess;
		String[] champs = new String[4];
		int nbrTotalMsg;
		int i,j;
		int navance;

		
		nbrTotalMsg = pop.getN_NbrTotalMsg() ;
		// Splits the rest of the bar evenly; for example, with the bar at 20 and 8 messages, each
		// message advances it by 80 / 8 = 10. The count must be nonzero here.
		navance= (100 - bar.getTotalBar()) / nbrTotalMsg;
		
		j=0;
		for ( i=1 ; i<=nbrTotalMsg && !bar.isAnnule() ;i++) 
		{
			
			mess = pop.extractHeader(i);
			if (mess != null) {
				bar.setOut("Lecture du message N° : "+ i);
				bar.avanceBar(navance);
				for(j=0;j<mess.length;j++){
					champs[j]=formatChaine(mess[j]);

				}
				colMsg.ajouteMsg(champs,i);				
			}
			else{
				bar.setOut("prb :  message N° : "+ i+"affichemsgs() fichier : ctrlpoputil");
			}
		}
		
	}
	 
	public boolean connectPop(String serveur ,int port){
	
		pop = new Pop();
		
		
		return pop.connectPop(serveur ,port);
		

	}

	private String decodeHexa(String champ){
		String str=new String();
		
		for (int i = 0; i < champ.length(); i += 2) {
   	 		try {
   	 			str += (char)(Integer.parseInt(champ.substring(i, i + 2), 16));
   			} catch (NumberFormatException ne) {}
 		}
 		return str;

	}
	
	private String formatChaine(String chaine){
		String mel = "";
		String strtmp = "";		
		
		if (chaine!=null){

			int debutchainehexa = 0;
			int finchainehexa = 0;
			
			if (chaine.startsWith("From")||chaine.startsWith("To") ||chaine.startsWith("from")||chaine.startsWith("to") ){
				mel = formatMel(chaine);
				return mel;				
			}
			else{
				
				// Lines without a q-encoded word and a colon return the text after the first
				// colon. With no colon they return the whole line, since -1 + 1 is 0.
				if ( ((chaine.indexOf("=?"))!=-1 ) && ((chaine.lastIndexOf("?=")) != -1) ){
					if ((chaine.indexOf("q")!= -1) || (chaine.indexOf("Q") != -1)){
						if ((chaine.indexOf(":") != -1)){
							
							// Decoding starts two characters past the first q, so no q may come
							// before the encoding marker. Lowercasing also lowercases the decoded
							// result.
							chaine=chaine.toLowerCase();
							debutchainehexa = chaine.indexOf("q")+2;
							finchainehexa = chaine.lastIndexOf("?=");

							strtmp=chaine.substring(debutchainehexa,finchainehexa);
							if (strtmp.indexOf("=")!=-1){
							
								String strValHexa = "";
								int pos = 0;
								// Each pass replaces every copy of the first =XX escape; for
								// example, "a=41_b" gives "aA_b", and the underscore step below
								// then gives "aA b".
								for (int i=0;(i < strtmp.length() && strtmp.indexOf("=") != -1 );i++){
								
									pos = strtmp.indexOf("=");
									strValHexa = strtmp.substring(pos+1,pos+3);
									strtmp=strtmp.replaceAll("="+strValHexa,decodeHexa(strValHexa));

									i = pos;
								}
								if (strtmp.indexOf("_") != -1){
									strtmp = strtmp.replaceAll("_", " ");
								}
								
								chaine=strtmp+" "+mel;
								return chaine;							
							}
							else
								return chaine.substring(chaine.indexOf(":")+1,chaine.length());
							
						}
						else
							return chaine.substring(chaine.indexOf(":")+1,chaine.length());
					}
					else
						return chaine.substring(chaine.indexOf(":")+1,chaine.length());
				}
				else
					return chaine.substring(chaine.indexOf(":")+1,chaine.length());
				
				
			}
			
		}
		else return chaine;
		
		
	}
	
		
	private String formatMel(String mel){
		String debutmel="";
		String finmel ="";
		

		if((mel.indexOf("<") != -1) && (mel.indexOf(">") != -1))
			return mel.substring(mel.indexOf("<"),mel.indexOf(">")+1);

		else if (mel.indexOf("@") != -1){
			int arobase = mel.indexOf("@");
			finmel = mel.substring(arobase,mel.length());

			if (mel.indexOf(" ") == -1){
				debutmel = mel.substring(0,arobase);
				return debutmel+finmel;
			}
			else{
				debutmel = mel.substring(mel.indexOf(" ")+1,arobase);
				return "<"+debutmel+finmel+">";
			}
		}
		else return mel;
		
	}

	/**
	 * Refreshes the cached count with STAT, and afficheMsgs depends on that refresh.
	 */
	public int getNbrTotalMsg(){
		pop.listMsg();
		return pop.getN_NbrTotalMsg();
	}

	public boolean killSpam(int numeromel) {
		return pop.killSpam(numeromel);
	}


	public boolean loginPop(String user, String password) {
		return pop.login(user,password);
	}

	public String quitConnect() {
		return pop.logout();
	}

}
