package com.raltedex.live.model;

import java.util.List;

/**
 * One way to pay, with the rules it offers.
 */
public class PayItemModel
{
    private int id;
    private String name;
    private String logo;
    private String class_name;
    private List<RuleItemModel> rule_list;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getLogo()
    {
        return logo;
    }

    public String getClass_name()
    {
        return class_name;
    }

    public List<RuleItemModel> getRule_list()
    {
        return rule_list;
    }
}
