/*
 * Layout ids of the consent, market question and rate dialogs and the rate star widget, copied
 * from this package's R.
 */
package app.koza.main;

/**
 * Layout resource ids of the design module's bound layouts, read from R when this class
 * initializes.
 */
public final class DesignLayoutIds {

  public static int koza_dialog_consent = R.layout.koza_dialog_consent;

  public static int koza_dialog_market_question = R.layout.koza_dialog_market_question;

  public static int koza_dialog_rate = R.layout.koza_dialog_rate;

  public static int koza_rate_star_widget = R.layout.koza_rate_star_widget;
}
