/*
 * Keeps an in-memory list of POP accounts in step with the per-user files handled by Fichierpop.
 * restaureComptes rebuilds the list from every account file found; creerCompte and enregCompte
 * write a file; supprimeCmpt deletes the file, then the entry.
 */
package zenvedex;

import java.util.Vector;

/**
 * Comptepops.java
 * Classe modele
 */
public class Comptepops{
    /**
     * Entries are kept in load order, and the indexes used by retrouveCmpt(int) and supprimeCmpt
     * refer to this order.
     */
    private Vector v_ColCmptPop = new Vector();

    Comptepops(){ }

    private void ajouterCmpt(Comptepop newcmpt){
        v_ColCmptPop.add(newcmpt);
    }

    /**
     * Only writes the file; the account is not added to v_ColCmptPop until restaureComptes runs
     * again.
     */
    boolean creerCompte(String servername, String username, String port,String password){
        Comptepop newPop = new Comptepop (servername, username, port,password);
        if ( enregCompte(newPop) ){
            return(true);
        }
            return(false);
     }

    boolean enregCompte(Comptepop compte){
        Fichierpop enregPop = new Fichierpop();
        if ( enregPop.EcrireCmptPop(compte) ){
            enregPop=null;
            return(true);
        }
        enregPop=null;
        return(false);
    }

    Vector getAll() {
        return v_ColCmptPop ;
    }

    int getNbrTotalCompte(){
        return v_ColCmptPop.size();
    }

    void restaureComptes(){
        int nbrtotalpop = 0 ;
        v_ColCmptPop.clear();
        Fichierpop popstock = new Fichierpop();
        // listeRepCompte fills the array that fichiersPop returns, so it must run first; a
        // negative result leaves the list empty.
        nbrtotalpop = popstock.listeRepCompte();
        if ( nbrtotalpop > 0 ){
            String[] params;
            for(int i=0;i<nbrtotalpop;i++){
                params = popstock.lireCompte(popstock.fichiersPop()[i]);
                Comptepop popX = new Comptepop (params);
                this.ajouterCmpt(popX);
            }
        }
        popstock = null;
    }

    /**
     * Returns the first exact user-name match; any exception, such as a null argument, gives null
     * like a miss.
     */
    Comptepop retrouveCmpt(String user){
        try{
            for(int i=0;i<this.v_ColCmptPop.size();i++){
                if( retrouveCmpt(i).getStr_user().compareTo(user)==0){
                    return(Comptepop)this.v_ColCmptPop.get(i);
                }
             }
            return null;
        }catch(Exception e){
            return null;
        }
    }

    Comptepop retrouveCmpt(int index){
        try{
            return (Comptepop) this.v_ColCmptPop.get(index);
        }catch(IndexOutOfBoundsException ioe){
            return null ;
        }
    }

    boolean supprimeCmpt(int index){
    		// The entry leaves memory only if its file was deleted; an out-of-range index returns
    		// false.
    		if ( retrouveCmpt(index) != null )	{
        		Fichierpop delpop = new Fichierpop();
    	    		Comptepop oldpop= retrouveCmpt(index);
    		    	if( delpop.Supprimercompte(oldpop.getStr_user())){
    		        this.v_ColCmptPop.remove(oldpop);
    		        return(true);
    		    	}
    			return(false) ;
    		}
    		return false ;
    }
}
