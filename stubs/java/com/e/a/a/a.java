// Stand-in for an outside payment SDK's order callback (shrunk name com.e.a.a.a; no registry serves
// it): told the outcome of an order, success (a) or failure (b), with an id, a message and extra data.
package com.e.a.a;

public interface a {
    void a(Integer id, String msg, String other);

    void b(Integer id, String msg, String other);
}
