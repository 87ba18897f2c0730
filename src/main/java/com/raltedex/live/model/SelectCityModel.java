package com.raltedex.live.model;

/**
 * One city (or region) in the city picker, with its number of lives.
 */
public class SelectCityModel
{
    private String city;
    private String number;

    public String getCity()
    {
        return city;
    }

    public String getNumber()
    {
        return number;
    }
}
