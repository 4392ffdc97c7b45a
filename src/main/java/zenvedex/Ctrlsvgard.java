/*
 * Controller that passes every account operation straight to one Comptepops it holds, so loading,
 * lookups, creation and deletion all act on the same collection.
 */
package zenvedex;

import java.util.Vector;

/**
 * Ctrlsvgard.java
 * Classe controleur
 */
public class Ctrlsvgard implements Interfacesvgard {
     /**
      * Created with the controller and never replaced, so every method works on this instance.
      */
     private Comptepops cmptpops = new Comptepops();


     public void chargerComptes(){
         cmptpops.restaureComptes();
     }

     public  Comptepop getCompte(String utilisateur){
        return(cmptpops.retrouveCmpt(utilisateur));
     }

     public  Comptepop getCompte(int index){
         return(cmptpops.retrouveCmpt(index));
      }

    public  Vector getComptes() {
        return(cmptpops.getAll());
    }

    public  int getNbrCompte() {
        return(cmptpops.getNbrTotalCompte());
    }

    /**
     * The port is handed on as text, unparsed, and the result is whatever creerCompte reports.
     */
    public  boolean nouveauCompte(String servername, String username,String port,String password) {
        return(cmptpops.creerCompte(servername, username, port, password));
    }

    public  boolean supprimerCompte(int index) {
        return(cmptpops.supprimeCmpt(index));
    }
}
