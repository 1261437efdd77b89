package cyrovo.hauptprogramm.model;

import java.net.URL;

import cyrovo.hilfe.Hilfe;

/**
 * Datenmodell f&uuml;r einen Eintrag in der Hilfe
 */
public class HilfeSeite {

  private String name;
  private URL url;
  
  public HilfeSeite(String name, String dateiname){
    this.name = name;
    // The name is resolved relative to the package of Hilfe unless it starts with "/". The url is
    // null if no such resource exists.
    url = Hilfe.class.getResource(dateiname);
  }

  /**
   * Name des Eintrags
   */
  public String toString(){
    return name;
  }

  /**
   * Url der Hilfedatei
   */
  public URL getUrl() {
    return url;
  }
}
