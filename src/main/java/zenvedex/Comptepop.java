package zenvedex;

/**
 * Comptepop.java
 * Classe bean definissant les parametres d'un compte pop
 * - Nom ou adresse du serveur pop
 * - Nom d'utilisateur
 * - Port d'acces
 * - Mot de passe en clair
 */
public class Comptepop {
    private String str_pass ;
    private String str_port ;
    private String str_serveur ;
    private String str_user ;

    /**
     * Constructeur prenant un tableau
     * de chaine.
     *
     * @param params tableau serveur,user,port,pass
     */
    Comptepop(String[] params){
        // The order is server, user, port, password, as lireCompte returns it; the array needs at
        // least four entries.
        str_serveur = params[0];
        str_user = params[1];
        // The port is kept as text and is not checked as a number.
        str_port = params[2] ;
        str_pass = params[3] ;
     }

    /**
     * Constructeur prenant
     * chaine servername, username, port, password en parametres.
     *
     * @param servername serveur pop, ip ou nom dns
     * @param username utilisateur pop
     * @param port port d'acces
     * @param password mot de passe
     */
    Comptepop(String servername,String username,String port,String password) {
        str_serveur=servername;
        str_user=username;
        str_port = port ;
        str_pass = password ;
    }

    /**
     * Constructeur vide.
     * Valeurs par defaut, port = 110
     */
    Comptepop() {
        // Defaults used before an account is set; 110 is the standard POP3 port.
        str_serveur= "inconnu";
        str_user= "inconnu";
        str_port = "110";
        str_pass = "xxxx" ;
    }
    /**
     * str_pass getter
     * @return str_pass
     */
    public String getStr_pass() {
        return str_pass;
    }
    /**
          * str_port getter
          * @return str_port
          */
     public String getStr_port() {
        return str_port;
    }
    /**
     * str_serveur getter
     * @return str_serveur
     */
    public String getStr_serveur() {
        return str_serveur;
    }
    /**
        * str_user getter
        * @return str_user
        */
       public String getStr_user() {
        return str_user;
    }
    /**
       * str_pass setter
       * @param pass str_pass
       */
     void setStr_pass(String pass) {
        str_pass = pass;
    }
    /**
          * setStr_port setter
          * @param port str_port
          */
     void setStr_port(String port) {
        str_port = port;
    }
    /**
          * setStr_serveur setter
          * @param serveur str_serveur
          */
     void setStr_serveur(String serveur) {
        str_serveur = serveur;
    }
    /**
      * str_user setter
      * @param user str_user
      */
    void setStr_user(String user) {
        str_user = user;
    }
}
