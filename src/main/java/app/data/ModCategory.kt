package app.data

enum class ModCategory(val label: String) {
    MASK("mask"), SHOE("shoe"), BACKPACK("backpack"), CLOTHE("clothe"), WEAPON("weapon"), GLOO("gloo"), FIST("fist"),
    EMOTE("emote"), SKIN("skin"), BACKGROUND("background"), GUN_SKIN("gun_skin"), LOGO("logo"), SPRAY("spray"),
    PROFILE_SPRAY("profile_spray"), PLAYER("player");

    companion object
}
