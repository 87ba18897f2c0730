// Stand-in for PictureSelector 2.x's screen style (com.luck.picture.lib.style): the default look.
package com.luck.picture.lib.style;

public class PictureParameterStyle {
}
