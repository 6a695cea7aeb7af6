/* Stand-in for AMap's search services (com.amap.api.services; map web services, not served): the coming days' weather (the stand-in finds none) */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
