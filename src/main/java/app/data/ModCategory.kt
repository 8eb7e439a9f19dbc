package app.data

enum class ModCategory(val label: String) {
    MASK("mask"), SHOE("shoe"), BACKPACK("backpack"), CLOTHE("clothe"), WEAPON("weapon"), GLOO("gloo"), FIST("fist"),
    EMOTE("emote");

    companion object
}
