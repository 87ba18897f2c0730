// Stand-in for the TiSDK beauty engine (cn.tillusory.sdk.bean): its filters, each with its value
// (the position in this list) and the resource id of its name.
package cn.tillusory.sdk.bean;

import com.lorvelia.tubusiness.R;

public enum TiFilterEnum {
    NO_FILTER(R.string.ti_no_filter),
    SKETCH_FILTER(R.string.ti_sketch_filter),
    SOBEL_EDGE_FILTER(R.string.ti_sobel_edge_filter),
    CARTOON_FILTER(R.string.ti_cartoon_filter),
    EMBOSS_FILTER(R.string.ti_emboss_filter),
    FILM_FILTER(R.string.ti_film_filter),
    PIXELATION_FILTER(R.string.ti_pixelation_filter),
    HALFTONE_FILTER(R.string.ti_halftone_filter),
    CROSSHATCH_FILTER(R.string.ti_crosshatch_filter),
    NASHVILLE_FILTER(R.string.ti_nashville_filter),
    COFFEE_FILTER(R.string.ti_coffee_filter),
    CHOCOLATE_FILTER(R.string.ti_chocolate_filter),
    COCO_FILTER(R.string.ti_coco_filter),
    DELICIOUS_FILTER(R.string.ti_delicious_filter),
    FIRSTLOVE_FILTER(R.string.ti_firstlove_filter),
    FOREST_FILTER(R.string.ti_forest_filter),
    GLOSSY_FILTER(R.string.ti_glossy_filter),
    GRASS_FILTER(R.string.ti_grass_filter),
    HOLIDAY_FILTER(R.string.ti_holiday_filter),
    KISS_FILTER(R.string.ti_kiss_filter),
    LOLITA_FILTER(R.string.ti_lolita_filter),
    MEMORY_FILTER(R.string.ti_memory_filter),
    MOUSSE_FILTER(R.string.ti_mousse_filter),
    NORMAL_FILTER(R.string.ti_normal_filter),
    OXGEN_FILTER(R.string.ti_oxgen_filter),
    PLATYCODON_FILTER(R.string.ti_platycodon_filter),
    RED_FILTER(R.string.ti_red_filter),
    SUNLESS_FILTER(R.string.ti_sunless_filter),
    PINCH_DISTORTION_FILTER(R.string.ti_pinch_distortion_filter),
    KUWAHARA_FILTER(R.string.ti_kuwahara_filter),
    POSTERIZE_FILTER(R.string.ti_posterize_filter),
    SWIRL_DISTORTION_FILTER(R.string.ti_swirl_distortion_filter),
    VIGNETTE_FILTER(R.string.ti_vignette_filter),
    ZOOM_BLUR_FILTER(R.string.ti_zoom_blur_filter),
    POLKA_DOT_FILTER(R.string.ti_polka_dot_filter),
    POLAR_PIXELLATE_FILTER(R.string.ti_polar_pixellate_filter),
    GLASS_SPHERE_REFRACTION_FILTER(R.string.ti_glass_sphere_refraction_filter),
    SOLARIZE_FILTER(R.string.ti_solarize_filter),
    INK_WASH_PAINTING_FILTER(R.string.ti_ink_wash_painting_filter),
    ARABICA_FILTER(R.string.ti_arabica_filter),
    AVA_FILTER(R.string.ti_ava_filter),
    AZREAL_FILTER(R.string.ti_azreal_filter),
    BOURBON_FILTER(R.string.ti_bourbon_filter),
    BYERS_FILTER(R.string.ti_byers_filter),
    CHEMICAL_FILTER(R.string.ti_chemical_filter),
    CLAYTON_FILTER(R.string.ti_clayton_filter),
    CLOUSEAU_FILTER(R.string.ti_clouseau_filter),
    COBI_FILTER(R.string.ti_cobi_filter),
    CONTRAIL_FILTER(R.string.ti_contrail_filter),
    CUBICLE_FILTER(R.string.ti_cubicle_filter),
    DJANGO_FILTER(R.string.ti_django_filter);

    private final int stringId;

    TiFilterEnum(int stringId) {
        this.stringId = stringId;
    }

    public int getValue() {
        return ordinal();
    }

    public int getStringId() {
        return stringId;
    }
}
