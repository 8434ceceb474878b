/*
 * An empty event that AdManager posts when a full-screen ad ends or is not shown.
 */
package english.spoken.kouyu.ad;

public class AdCloseEvent {
}
