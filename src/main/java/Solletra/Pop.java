/*
 * Speaks POP3 over the one socket opened by connectPop, which the other commands reuse. Each
 * command writes a line through a fresh auto-flushing PrintWriter and reads the reply, treating a
 * leading "+OK" as success. login sends USER then PASS, listMsg caches the STAT count,
 * extractHeader reads headers with TOP, killSpam sends DELE, and logout sends QUIT and closes the
 * socket.
 */
package Solletra;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class Pop{

	private Socket connect=null;
	private static final String POP_OK="+OK";
	private static final String POP_ERR="-ERR";
	
	private int n_NbrTotalMsg=0;

	Pop(){
		
	}


	boolean connectPop(String serveur ,int port){

		BufferedReader reponse;
		try{
			connect =new Socket(serveur,port);
			reponse = new BufferedReader(new InputStreamReader(connect.getInputStream()));
			// Only the first three characters of the greeting are compared, which matches the
			// length of "+OK".
			String rep= reponse.readLine().substring(0,3);
			if (rep.compareTo(POP_OK)!=0){
				return false;
			}
			else{
				return  true;
			}		
		} catch (IOException eio)
		{
			return false;
		}	
	}
		
	String[] extractHeader(int i) {
		BufferedReader mess1;
		PrintWriter top;
		
		try{
			top = new PrintWriter(connect.getOutputStream(),true);
			// Asking TOP for 0 body lines returns the headers only.
			top.println("top "+i+" 0");
			mess1 = new BufferedReader(new InputStreamReader(connect.getInputStream()));
			
			String str="";
			String[] strInfos=new String[4];
			
			String rep= mess1.readLine().substring(0,3); 
			if (rep.compareTo(POP_OK)==0){

				while (true){
					str = mess1.readLine();
					// Empty lines are skipped. A lone "." ends the reply and returns whatever was
					// found, with nulls for absent headers.
					if (str.length()!=0){

						if (str.compareTo(".")==0){
							return strInfos;
						}
													
						// Prefixes are checked case-insensitively, in order. A line shorter than a
						// prefix throws and is skipped from that check on; for example, "To: x" is
						// stored as To, then the 7-character Subject check throws.
						try{
							if(str.substring(0,4).compareToIgnoreCase("From")==0){
								strInfos [0]=str;
							}
							if (str.substring(0,2).compareToIgnoreCase("To")==0){
								strInfos [1]=str;
							}
							if (str.substring(0,7).compareToIgnoreCase("Subject")==0){
								strInfos [2]=str;
							}
							if (str.substring(0,4).compareToIgnoreCase("Date")==0){
								strInfos[3]=str;
								}
							// Once all four headers are found, the rest of the reply is drained up
							// to "." so the next command reads its own reply.
							if (((strInfos [0]!= null ) && (strInfos[1]!= null)) && ((strInfos [2] != null) && (strInfos[3]!= null))){
								while (mess1.readLine().compareTo(".")!=0){}
								return strInfos;
							}
						}
						catch (StringIndexOutOfBoundsException sio){
							continue;							
						}
						catch (NullPointerException nio){
							continue;							
						}

					}

				}
				
			}
			else{
				return null;
			}
		}
		
		catch (IOException eio){
			return null;
		}
		
	}

	int getN_NbrTotalMsg(){
		return n_NbrTotalMsg;
	}

	boolean killSpam(int nummsg){
		PrintWriter dele;
		BufferedReader reponse;
		try{
			dele = new PrintWriter(connect.getOutputStream(),true);
			dele.println("dele "+nummsg);
			reponse = new BufferedReader(new InputStreamReader(connect.getInputStream()));
			String ligne= reponse.readLine();
			// The reply is split on spaces so that only the status word is compared.
			String[] strRep=ligne.split(" ");
				
			if (strRep[0].compareTo(POP_OK)!=0){
				return false;
			}
							
			else 
				return  true;
			
			
		}
		catch ( Exception e){
			return false;
		}
	}

 	void listMsg(){

 		PrintWriter list;
 		
 		BufferedReader repnbr;
 		try{
 			list = new PrintWriter(connect.getOutputStream(),true);
 			list.println("stat");
 			repnbr = new BufferedReader(new InputStreamReader(connect.getInputStream()));
 			String ligne= repnbr.readLine();
 			String strRepNbr[]=ligne.split(" ");
 				
 			if (strRepNbr[0].compareTo(POP_OK)==0){
 				// A STAT reply such as "+OK 3 1200" yields 3, and any error leaves 0.
 				n_NbrTotalMsg= new Integer(strRepNbr[1]).intValue();
 			}
 			else 
 				n_NbrTotalMsg=0;

 		}
 		
 		catch (IOException eio){
 			n_NbrTotalMsg=0;
 		}
 		
 	}

 	boolean login(String user,String pass){

 		PrintWriter login;
 		PrintWriter password;
 		BufferedReader repuser;
 		BufferedReader reppass;
 		
 		try{
 			
 			login = new PrintWriter(connect.getOutputStream(),true);
 			login.println("user "+user);
 			
 			repuser= new BufferedReader(new InputStreamReader(connect.getInputStream()));
 			
 			String strRepUser= repuser.readLine().substring(0,3);
 			// PASS is sent only after USER has been accepted.
 			if (strRepUser.compareTo(POP_OK)!=0){

 				return false;
 			}
 			
 			else{
 				password = new PrintWriter(connect.getOutputStream(),true);
 				password.println("pass "+pass);
 				reppass=new BufferedReader(new InputStreamReader(connect.getInputStream()));
 				String strRepPass=reppass.readLine().substring(0,3);

 				if (strRepPass.compareTo(POP_OK)!=0){

 					return false;
 				}
 				else
 					return  true;
 			}
 			
 		}
 		
 		catch (IOException eio){
 			return false;
 		}
 	}

 	String logout(){
 		PrintWriter quit;
 		BufferedReader reponse;
 		String rep;
 		try{
 			quit = new PrintWriter(connect.getOutputStream(),true);
 			quit.println("quit");
 			reponse = new BufferedReader(new InputStreamReader(connect.getInputStream()));
 			// Returns the server's own reply text; on an I/O failure a fixed message is returned
 			// instead.
 			rep=reponse.readLine().toString();
 			connect.close();
 			return rep;

 		}
 		
 		catch (IOException eio){
 			return "Pas de connection active";
 		}

 	}

}
