/* Stand-in for AMap's search services (com.amap.api.services; map web services, not served): an address found for a point (the stand-in finds none) */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
