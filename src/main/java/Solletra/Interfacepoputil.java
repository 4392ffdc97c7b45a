/*
 * Declares what a session implementation provides: connect by server and port, log in, count,
 * remove or display numbered messages, quit.
 */
package Solletra;

import garnomex.Progress;

public interface Interfacepoputil{

	public void afficheMsgs(Msgs colMsg, Progress bar);
	
	public boolean connectPop(String serveur ,int port);

	public int getNbrTotalMsg();

	public boolean killSpam(int numeromel);

	public boolean loginPop(String user, String password);

	public String quitConnect();	
}
