/*
 * An empty event that AdManager posts when showInterstitialAd shows nothing.
 */
package english.spoken.kouyu.ad;

public class AdDialogCloseEvent {
}
