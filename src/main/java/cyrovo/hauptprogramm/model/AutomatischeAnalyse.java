/*
 * Stores one analysis chosen for automatic runs together with its parameter model and an optional
 * sequence-length condition, and renders these as HTML text for a list cell.
 */
package cyrovo.hauptprogramm.model;

import cyrovo.schnittstellen.AnalyseSchnittstelle;

/**
 * Datenmodell f&uuml;r eine Analyse, die mit der Funktion
 * <i>Folge zuf&auml;llig generieren</i> automatisch durchgef&uuml;hrt werden soll.
 */
public class AutomatischeAnalyse{

  /**
   * A value of zero or less means no bound on that side.
   */
  private int mindestLaenge,maximalLaenge;
  private Object infoModel;
  private AnalyseSchnittstelle analyse;

  public AutomatischeAnalyse(int mindestLaenge, int maximalLaenge, Object infoModel, AnalyseSchnittstelle analyse) {
    this.mindestLaenge = mindestLaenge;
    this.maximalLaenge = maximalLaenge;
    this.infoModel = infoModel;
    this.analyse = analyse;
  }

  public AnalyseSchnittstelle getAnalyse() {
    return analyse;
  }

  public Object getInfoModel() {
    return infoModel;
  }

  public int getMaximalLaenge() {
    return maximalLaenge;
  }

  public int getMindestLaenge() {
    return mindestLaenge;
  }

  /**
   * Formatiert das Objekt zur Darstellung in einer Liste
   */
  public String toString(){
    String bedingungString = "";
    // Example: minimum 10 and maximum 0 give "nur wenn 10 ≤ Folgenlänge"; both zero leave the
    // condition line out entirely.
    if(mindestLaenge>0 || maximalLaenge>0){
      bedingungString = "<br>&nbsp; <span style=\"font-weight:normal\">nur wenn "+
      ((mindestLaenge>0) ? (mindestLaenge+" &#8804; ") : "")+
      "Folgenl\u00e4nge"+((maximalLaenge>0) ? (" &#8804; " + maximalLaenge) : "")+
      "</span>";
    }
    String parameterString = "";
    // infoModel is only read when the analysis has parameters, so a null model is fine for
    // analyses without them.
    if(analyse.hasParameter()){
      parameterString = "<br>&nbsp; <span style=\"font-weight:normal\">"+infoModel.toString()+"</span>";
    }
    return "<html>"+analyse.getName()+parameterString+bedingungString+"</html>";
  }

}
