// Stand-in for the Polyv business SDK (vendor repository only): the media controller type that a
// PPTHost is given.
package com.easefun.polyv.businesssdk.api.common.meidaControl;

public interface IPolyvMediaController {
}
