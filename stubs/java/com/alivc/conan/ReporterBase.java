package com.alivc.conan;

/* Stand-in for the base of the video SDK's reporters (crash, log): it adds nothing here. */
public abstract class ReporterBase {
}
