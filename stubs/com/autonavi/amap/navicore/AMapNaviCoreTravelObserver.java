/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): what the engine reports while guiding a trip */
package com.autonavi.amap.navicore;

import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.NaviInfoEvent;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocInfo;

public interface AMapNaviCoreTravelObserver {

    void onUpdateTravelNaviInfo(NaviInfoEvent event);

    void onLocInfoUpdate(LocInfo locInfo);

    void onReroute(int type);

    void onNewRouteError(CalcRouteInfo error);

    void onPlayTTS(SoundInfo soundInfo);

    boolean isPlaying();

    void onNaviStop(int type);

    void onUpdateRouteData(int pathID, int selSegIdx, int selLinkIdx);

    void onUpdateCurrentRoute(int routeId, boolean switchPath);

    void onUpdateGPSSignalStrength(int status);

    void onRequestSend(boolean isReroute, int errorConnected, int requestID, byte[] httpData, String domain, String url, String headers);
}
