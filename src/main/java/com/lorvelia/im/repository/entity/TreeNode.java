package com.lorvelia.im.repository.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A quick-send menu entry. parentId says what a tap does (1 sends the name, 3 asks the server, 4
 * opens the first weight as a page, 5 calls the weights); children are the entries under it.
 */
public class TreeNode {
    private int parentId;
    private String name;
    private List<TreeNode> children = new ArrayList<>();
    private List<String> weight = new ArrayList<>();

    public TreeNode(int parentId, String name) {
        this.parentId = parentId;
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public List<String> getWeight() {
        return weight;
    }
}
