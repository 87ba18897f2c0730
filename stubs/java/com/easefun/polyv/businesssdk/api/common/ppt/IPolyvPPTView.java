// Stand-in for the Polyv business SDK (vendor repository only): the PPT view that a PPTHost holds.
package com.easefun.polyv.businesssdk.api.common.ppt;

public interface IPolyvPPTView {
}
