// Stand-in for SVGAPlayer under its shrunk name (c = SVGACallback): a() pause, a(int,double) step,
// b() finished, c() repeat.
package com.opensource.svgaplayer;

public interface c {
    void a();

    void a(int frame, double percentage);

    void b();

    void c();
}
