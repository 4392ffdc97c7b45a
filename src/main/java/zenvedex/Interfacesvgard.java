package zenvedex;

import java.util.Vector;

/**
 * Interface modele
 */
public interface Interfacesvgard {

    /**
     * Lecture de tous les comptes pop
     * disponible
     */
   public void chargerComptes();

   public  Comptepop getCompte(int index);

   /**
    * @return Vector comptes
    */
   public  Vector getComptes() ;

   public  int getNbrCompte() ;


   /**
    * Creation d'un nouveau compte
    * @return true si tout ok
    */
  public  boolean nouveauCompte(String servername, String username,String port,String password) ;

   /**
    * Suppression d'un compte
    * @return true si tout ok
    */
   public  boolean supprimerCompte(int index) ;
}
