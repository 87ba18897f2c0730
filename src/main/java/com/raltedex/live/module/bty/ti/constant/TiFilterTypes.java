/*
 * Mirrors each TiFilterEnum entry as an int constant holding that entry's getValue(), plus one
 * lookup from a position to the enum entry. The constants are computed when the class loads, not
 * at compile time. Code that needs the enum again must use getFilterEnumByIndex, whose argument is
 * a position in values() and not a getValue() result.
 */
package com.raltedex.live.module.bty.ti.constant;

import cn.tillusory.sdk.bean.TiFilterEnum;

public class TiFilterTypes
{
    /**
     * 无滤镜
     */
    public static final int noFilter = TiFilterEnum.NO_FILTER.getValue();

    /**
     * Indexes straight into values(), so the argument is the declaration position of the entry. A
     * negative index or one at or past the entry count throws ArrayIndexOutOfBoundsException. A
     * constant from this class gives the same entry only if that entry's getValue() equals its
     * position, which nothing here checks.
     */
    public static TiFilterEnum getFilterEnumByIndex(int index)
    {
        return TiFilterEnum.values()[index];
    }

    /**
     * Each of the fields from here down is initialised by a method call, so none is a compile-time
     * constant. They cannot be used as switch case labels, and callers read them at run time
     * instead of having them inlined.
     */
    public static final int sketchFilter = TiFilterEnum.SKETCH_FILTER.getValue();
    public static final int sobelEdgeFilter = TiFilterEnum.SOBEL_EDGE_FILTER.getValue();
    public static final int cartoonFilter = TiFilterEnum.CARTOON_FILTER.getValue();
    public static final int embossFilter = TiFilterEnum.EMBOSS_FILTER.getValue();
    public static final int filmFilter = TiFilterEnum.FILM_FILTER.getValue();
    public static final int pixelationFilter = TiFilterEnum.PIXELATION_FILTER.getValue();
    public static final int halftoneFilter = TiFilterEnum.HALFTONE_FILTER.getValue();
    public static final int crosshatchFilter = TiFilterEnum.CROSSHATCH_FILTER.getValue();
    public static final int nashvilleFilter = TiFilterEnum.NASHVILLE_FILTER.getValue();
    public static final int coffeeFilter = TiFilterEnum.COFFEE_FILTER.getValue();
    public static final int chocolateFilter = TiFilterEnum.CHOCOLATE_FILTER.getValue();
    public static final int cocoFilter = TiFilterEnum.COCO_FILTER.getValue();
    public static final int deliciousFilter = TiFilterEnum.DELICIOUS_FILTER.getValue();
    public static final int firstloveFilter = TiFilterEnum.FIRSTLOVE_FILTER.getValue();
    public static final int forestFilter = TiFilterEnum.FOREST_FILTER.getValue();
    public static final int glossyFilter = TiFilterEnum.GLOSSY_FILTER.getValue();
    public static final int grassFilter = TiFilterEnum.GRASS_FILTER.getValue();
    public static final int holidayFilter = TiFilterEnum.HOLIDAY_FILTER.getValue();
    public static final int kissFilter = TiFilterEnum.KISS_FILTER.getValue();
    public static final int lolitaFilter = TiFilterEnum.LOLITA_FILTER.getValue();
    public static final int memoryFilter = TiFilterEnum.MEMORY_FILTER.getValue();
    public static final int mousseFilter = TiFilterEnum.MOUSSE_FILTER.getValue();
    public static final int normalFilter = TiFilterEnum.NORMAL_FILTER.getValue();
    public static final int oxgenFilter = TiFilterEnum.OXGEN_FILTER.getValue();
    public static final int platycodonFilter = TiFilterEnum.PLATYCODON_FILTER.getValue();
    public static final int redFilter = TiFilterEnum.RED_FILTER.getValue();
    public static final int sunlessFilter = TiFilterEnum.SUNLESS_FILTER.getValue();
    public static final int pinchDistortionFilter = TiFilterEnum.PINCH_DISTORTION_FILTER.getValue();
    public static final int kuwaharaFilter = TiFilterEnum.KUWAHARA_FILTER.getValue();
    public static final int posterizeFilter = TiFilterEnum.POSTERIZE_FILTER.getValue();
    public static final int swirlDistortionFilter = TiFilterEnum.SWIRL_DISTORTION_FILTER.getValue();
    public static final int vignetteFilter = TiFilterEnum.VIGNETTE_FILTER.getValue();
    public static final int zoomBlurFilter = TiFilterEnum.ZOOM_BLUR_FILTER.getValue();
    public static final int polkaDotFilter = TiFilterEnum.POLKA_DOT_FILTER.getValue();
    public static final int polarPixellateFilter = TiFilterEnum.POLAR_PIXELLATE_FILTER.getValue();
    public static final int glassSphereRefractionFilter = TiFilterEnum.GLASS_SPHERE_REFRACTION_FILTER.getValue();
    public static final int solarizeFilter = TiFilterEnum.SOLARIZE_FILTER.getValue();
    public static final int inkWashPaintingFilter = TiFilterEnum.INK_WASH_PAINTING_FILTER.getValue();
    public static final int arabicaFilter = TiFilterEnum.ARABICA_FILTER.getValue();
    public static final int avaFilter = TiFilterEnum.AVA_FILTER.getValue();
    public static final int azrealFilter = TiFilterEnum.AZREAL_FILTER.getValue();
    public static final int bourbonFilter = TiFilterEnum.BOURBON_FILTER.getValue();
    public static final int byersFilter = TiFilterEnum.BYERS_FILTER.getValue();
    public static final int chemicalFilter = TiFilterEnum.CHEMICAL_FILTER.getValue();
    public static final int claytonFilter = TiFilterEnum.CLAYTON_FILTER.getValue();
    public static final int clouseauFilter = TiFilterEnum.CLOUSEAU_FILTER.getValue();
    public static final int cobiFilter = TiFilterEnum.COBI_FILTER.getValue();
    public static final int contrailFilter = TiFilterEnum.CONTRAIL_FILTER.getValue();
    public static final int cubicleFilter = TiFilterEnum.CUBICLE_FILTER.getValue();
    public static final int djangoFilter = TiFilterEnum.DJANGO_FILTER.getValue();
}
