package com.lorvelia.tburiedpoint.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorvelia.tburiedpoint.TBuriedPointMethod;

import java.util.Map;

/**
 * Where a view stands: the fragment that holds it and its path in the view tree.
 */
public class PathUtil {

    /**
     * The fragment whose view holds the given view, from the fragments that the hooks recorded
     * while the picker is on (TBuriedPointMethod.fragmentMap); null when none holds it.
     */
    public static Object getFragment(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            int hash = parent.hashCode();
            for (Map.Entry<Object, Integer> entry : TBuriedPointMethod.fragmentMap.entrySet()) {
                if (entry.getValue() == hash) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * The view's path from its window's root, one "ClassName[index in parent]" step per level,
     * ending with "#id name" when the view has an id: "DecorView[0]/LinearLayout[0]/Button[1]#send".
     */
    public static String getViewPath(View view) {
        StringBuilder path = new StringBuilder();
        for (View current = view; current != null; ) {
            ViewParent parent = current.getParent();
            int index = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(current) : 0;
            path.insert(0, current.getClass().getSimpleName() + "[" + index + "]" + (path.length() > 0 ? "/" : ""));
            current = parent instanceof View ? (View) parent : null;
        }
        if (view.getId() != View.NO_ID) {
            try {
                path.append('#').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                path.append('#').append(view.getId());
            }
        }
        return path.toString();
    }
}
