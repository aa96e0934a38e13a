package app.config

enum class PromoType {
    /*default type promo*/
    DEFAULT,

    /**
     * DEFAULT is declared first, so it holds ordinal zero.
     */
    DPM_PROMO_CODE,

}
