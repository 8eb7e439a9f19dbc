// Stand-in for Google Mobile Ads internals: the RewardItem implementation.
package app.settings.model;

public final class ma0 implements h.h.b.c.a.d0.a {
    final String type;
    final int amount;

    public ma0(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
