/*
 * Reward built from a type label and an amount; DEFAULT passes the label "DEFAULT" and amount 0.
 */
package ads.api;

public class Reward {
    public static Reward DEFAULT = new Reward("DEFAULT", 0);

    public Reward(String type, int amount) {

    }
}
