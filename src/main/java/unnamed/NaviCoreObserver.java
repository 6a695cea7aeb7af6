/*
 * Receives travel-navigation engine callbacks, wraps each one as a numbered Message and queues it
 * on a private HandlerThread, where ObserverHandler dispatches it to a static handle method. Those
 * handlers turn engine data into NaviInfo, NaviLocation, NaviPath and RouteErrorInfo objects, keep
 * the latest ones in this instance, forward them to the UI handler under other message codes, and
 * upload log events. Reroute requests run as RouteTask on a thread pool; the task stores a service
 * error code in routeErrorCode and posts the response back as event 1, which ObserverHandler hands
 * to NaviCore. Once destroy has run, sendEvent drops every event.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.NaviInfoEvent;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocMatchInfo;
import com.autonavi.ae.route.model.POIInfo;
import com.autonavi.ae.route.route.TravelRoute;
import com.autonavi.ae.route.route.TravelRouteLink;
import com.autonavi.ae.route.route.TravelRouteSegment;
import com.autonavi.amap.navicore.AMapNaviCoreTravelObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NaviCoreObserver implements AMapNaviCoreTravelObserver {

	/**
	 * Engine facade used for route counts, route objects, the navi mode, stopping navigation and
	 * receiving reroute responses.
	 */
	public NaviCore routeProvider;
	/**
	 * Built routes keyed by id, where route index i is stored under 12 + i; initNaviPath rebuilds
	 * the map and destroy clears it.
	 */
	public Map<Integer, NaviPath> routeMap = new HashMap<Integer, NaviPath>();

	/**
	 * Set by each successful initNaviPath, one entry per route in engine order, so routeIds[i] ==
	 * 12 + i; null before the first build.
	 */
	public int[] routeIds;

	public NaviPath currentRoute;
	public NaviInfoEvent naviInfoEvent; // 最近一次收到的导航信息事件
	public NaviLocation locationInfo; // 最近一次的定位点信息
	public NaviInfo naviInfo; // 当前导航信息
	public GuideInfo guideInfo; // 导航条信息
	public HandlerThread workerThread; // 异步执行线程
	public ObserverHandler eventHandler; // 引擎事件处理器

	/**
	 * Target of every result this class forwards; each handler checks it for null and skips
	 * posting if so.
	 */
	public UiHandler uiHandler;

	public Context context;

	/**
	 * Service error code from the latest reroute request. RouteTask resets it to 2 before each
	 * request, and handleRouteError reports it in place of engine error 13.
	 */
	public int routeErrorCode = 2;

	/**
	 * The worker thread starts here, so each instance owns a live thread until destroy. Because
	 * eventHandler is bound to that looper, all engine events are handled on one thread in arrival
	 * order.
	 */
	public NaviCoreObserver(NaviCore routeProvider) {
		this.routeProvider = routeProvider;
		this.context = routeProvider.getContext();
		uiHandler = routeProvider.getUiHandler();
		naviInfo = new NaviInfo();
		guideInfo = new GuideInfo();

		workerThread = new HandlerThread("AMapNaviCoreObserverImpl Thread");
		workerThread.start();
		eventHandler = new ObserverHandler(workerThread.getLooper());
	}

	public static NaviCore getRouteProvider(NaviCoreObserver observerImpl) {
		return observerImpl.routeProvider;
	}

	public static Context getContext(NaviCoreObserver observerImpl) {
		return observerImpl.context;
	}

	/**
	 * Returns the stored code so the caller can use the value in the same expression.
	 */
	public static int setRouteErrorCode(NaviCoreObserver observerImpl, int errorCode) {
		observerImpl.routeErrorCode = errorCode;
		return errorCode;
	}

	/**
	 * Reroute responses go through the same queue as engine events, so they are handled on the
	 * worker thread in order with them.
	 */
	public static void postRouteResult(NaviCoreObserver observerImpl, Object result) {
		observerImpl.sendEvent(1, result);
	}

	/**
	 * 销毁导航资源时注销关闭工作线程
	 */
	public final synchronized void destroy() {
		try {
			routeMap.clear();
			currentRoute = null;

			if (eventHandler != null) {
				// Queued events are dropped before the thread quits, so none of them run against
				// the cleared route state. Setting eventHandler to null turns later sendEvent
				// calls into no-ops.
				eventHandler.removeCallbacksAndMessages(null);
				eventHandler = null;
			}

			if (workerThread != null) {
				// quitSafely, available from API 18, lets messages that are already due finish
				// first; older devices fall back to quit, which discards pending messages.
				if (Build.VERSION.SDK_INT >= 18) {
					workerThread.quitSafely();
				} else {
					workerThread.quit();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onUpdateTravelNaviInfo(NaviInfoEvent event) {
		// Callbacks only enqueue. Each code used here must match a case in
		// ObserverHandler.handleMessage, otherwise the event is ignored.
		this.sendEvent(6, event);
	}

	@Override
	public final void onLocInfoUpdate(LocInfo locInfo) {
		this.sendEvent(3, locInfo);
	}

	@Override
	public final void onReroute(int type) {
	}

	@Override
	public final void onNewRouteError(CalcRouteInfo error) {
		this.sendEvent(4, error);
	}

	@Override
	public final void onPlayTTS(SoundInfo soundInfo) {
		this.sendEvent(5, soundInfo);
	}

	@Override
	public final boolean isPlaying() {
		// The engine polls this to learn whether speech is playing; the answer comes from a shared
		// static flag.
		return GeoUtil.isTtsPlaying;
	}

	@Override
	public final void onNaviStop(int type) {
		this.sendEvent(7, type);
	}

	@Override
	public final void onUpdateRouteData(int pathID, int selSegIdx, int selLinkIdx) {
		// The three values are passed on unchanged; ObserverHandler hands them to handleRouteData
		// by position, as routeType, status and selPath.
		this.sendEvent(8, new RouteDataUpdate(pathID, selSegIdx, selLinkIdx));
	}

	@Override
	public final void onUpdateCurrentRoute(int routeId, boolean switchPath) {
		this.sendEvent(9, new CurrentRouteUpdate(routeId, switchPath));
	}

	@Override
	public final void onUpdateGPSSignalStrength(int status) {
		this.sendEvent(10, status);
	}

	@Override
	public final void onRequestSend(boolean isReroute, int errorConnected, int requestID, byte[] httpData, String domain, String url, String headers) {
		// Only reroute requests get a response from this class. errorConnected becomes RouteTask's
		// routeMode, which picks the response check, headers become its uniqueId, and domain + url
		// is the address posted to.
		if (isReroute) {
			ThreadPool.getExecutor().execute(new RouteTask(errorConnected, requestID, headers, domain + url));
		}
	}

	/**
	 * 得到路线ID数组
	 */
	public final int[] getRouteIds() {
		return routeIds;
	}

	/**
	 * 得到当前路径信息
	 */
	public final NaviPath getCurrentRoute() {
		return currentRoute;
	}

	/**
	 * 获得定位点信息
	 */
	public final NaviLocation getLocationInfo() {
		return locationInfo;
	}

	public final NaviInfo getNaviInfo() {
		return naviInfo;
	}

	/**
	 * Replays the cached state to the UI using the live-update codes: 22 for the location, 1 and
	 * 27 for the navi and guide info. The last two are sent only after a navigation event has
	 * filled them in.
	 */
	public final void resendNaviState() {
		Handler handler = uiHandler;
		if (handler == null) {
			return;
		}

		NaviLocation location = this.locationInfo;
		if (location != null) {
			handler.obtainMessage(22, location).sendToTarget();
		}

		if (naviInfoEvent != null) {
			this.uiHandler.obtainMessage(1, naviInfo).sendToTarget();
			this.uiHandler.obtainMessage(27, guideInfo).sendToTarget();
		}
	}

	/**
	 * New objects are created instead of clearing the old ones, so any NaviInfo or GuideInfo
	 * already posted to the UI keeps its last values.
	 */
	public final void resetNaviState() {
		locationInfo = null;
		naviInfoEvent = null;
		naviInfo = new NaviInfo();
		guideInfo = new GuideInfo();
	}

	/**
	 * 异步事件
	 */
	public final synchronized void sendEvent(int type, Object param) {
		// Synchronized with destroy, so an event is never posted to a handler that is being torn
		// down.
		if (eventHandler != null) {
			eventHandler.obtainMessage(type, param).sendToTarget();
		}
	}

	/**
	 * 异步线程
	 */
	public final class ObserverHandler extends Handler {

		public ObserverHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			try {
				// Each case casts msg.obj to the type its sendEvent caller supplied. A mismatch
				// throws ClassCastException, which is caught and printed, and that event is lost.
				switch (msg.what) {
					case 4:
						NaviCoreObserver.handleRouteError(NaviCoreObserver.this, (CalcRouteInfo) msg.obj);
						return;
					case 1:
					case 2:
						try {
							RouteResult obj = (RouteResult) msg.obj;
							// Cases 1 and 2 share this path. A null body is reported to NaviCore
							// as code 6 and a present body as 100, together with the original
							// requestId.
							int ErrorCode = obj.data != null ? 100 : 6;
							NaviCoreObserver.getRouteProvider(NaviCoreObserver.this).handleRouteResponse(obj.requestId, ErrorCode, obj.data);
						} catch (Throwable th) {
							th.printStackTrace();
						}
						return;
					case 6:
						NaviCoreObserver.handleNaviInfo(NaviCoreObserver.this, (NaviInfoEvent) msg.obj);
						return;
					case 9:
						CurrentRouteUpdate routeInfo = (CurrentRouteUpdate) msg.obj;
						NaviCoreObserver.handleCurrentRouteUpdate(NaviCoreObserver.this, routeInfo.routeId, routeInfo.switchPath);
						return;
					case 3:
						NaviCoreObserver.handleLocInfo(NaviCoreObserver.this, (LocInfo) msg.obj);
						return;
					case 8:
						RouteDataUpdate routeData = (RouteDataUpdate) msg.obj;
						NaviCoreObserver.handleRouteData(NaviCoreObserver.this, routeData.pathID, routeData.selSegIdx, routeData.selLinkIdx);
						return;
					case 7:
						NaviCoreObserver.handleNaviStop(NaviCoreObserver.this, (Integer) msg.obj);
						return;
					case 10:
						NaviCoreObserver.handleGpsSignalStrength(NaviCoreObserver.this, (Integer) msg.obj);
						return;
					case 5:
						NaviCoreObserver.handlePlayTTS(NaviCoreObserver.this, (SoundInfo) msg.obj);
						return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Selects the route by index, then sends that index to the UI with code 43. Code 61 is added
	 * only when the engine reports a path switch.
	 */
	public static void handleCurrentRouteUpdate(NaviCoreObserver observerImpl, int tag, boolean isSwitched) {
		try {
			observerImpl.selectRoute(tag);
			if (observerImpl.uiHandler != null) {
				observerImpl.uiHandler.obtainMessage(43, tag).sendToTarget();
				if (isSwitched) {
					observerImpl.uiHandler.obtainMessage(61).sendToTarget();
				}
			}
		} catch (Throwable e) {
			ErrorLogger.log(e, "MyRouteObserver", "onSelectRouteId");
			e.printStackTrace();
		}
	}

	public final void selectRoute(int pathId) {
		// An index at or past the route count leaves currentRoute as it was. For example, with 3
		// routes index 3 is ignored, while index 2 reads key 14.
		if (routeMap != null && routeMap.size() > pathId) {
			// 路线ID以12为起始偏移
			currentRoute = routeMap.get(pathId + 12);
		}
	}

	/**
	 * Rebuilds every route from the engine before notifying the UI, so routeIds in message 28 and
	 * in the RouteErrorInfo are the new ones.
	 */
	public static void handleRouteData(NaviCoreObserver observerImpl, int routeType, int status, int selPath) {
		try {
			observerImpl.initNaviPath(routeType, selPath);
			RouteErrorInfo errorInfo = new RouteErrorInfo();
			// Engine status values 1, 2 and 5 become 0, 1 and 2, the same remapping
			// handleRouteError applies to error.type; any other value passes through unchanged.
			if (status == 1) {
				status = 0;
			} else if (status == 2) {
				status = 1;
			} else if (status == 5) {
				status = 2;
			}

			errorInfo.setRouteType(status);
			errorInfo.setRouteIds(observerImpl.routeIds);
			if (observerImpl.uiHandler != null) {
				observerImpl.uiHandler.obtainMessage(28, observerImpl.routeIds)
					.sendToTarget();
				observerImpl.uiHandler.obtainMessage(40, errorInfo)
					.sendToTarget();
			}
			// Logs a successful calculation ("1"), with navi type "1" when routeType is 3 and "2"
			// otherwise.
			LogEvent event = new LogEvent(observerImpl.context, "navi", "7.4.0", "O006");
			JSONObject json = new JSONObject();
			json.put("amap_navi_calculation", "1");
			json.put("amap_navi_type", routeType == 3 ? "1" : "2");
			event.setContent(json.toString());
			LogUploader.upload(event, observerImpl.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces routeMap and routeIds with one NaviPath per engine route of routeType, then selects
	 * selectedIndex; synchronized so two rebuilds cannot interleave. If the provider is missing or
	 * reports no routes, the previous routes stay in place. A route that is null, or whose
	 * conversion throws, is still stored as a default NaviPath, so the ids stay contiguous.
	 */
	public final synchronized void initNaviPath(int routeType, int selectedIndex) {
		NaviPath info;
		try {
			if (routeProvider == null) {
				return;
			}

			int routeCount = routeProvider.getRouteCount(routeType);
			if (routeCount <= 0) {
				return;
			}

			routeMap.clear();
			routeIds = new int[routeCount];
			for (int i = 0; i < routeCount; ++i) {
				TravelRoute route = routeProvider.getTravelRoute(routeType, i);
				info = new NaviPath();
				try {
					if (route != null) {
						POIInfo startPoi = route.getStartInfo();
						info.setStartPoint(new NaviLatLng(startPoi.latitude, startPoi.longitude));
						startPoi = route.getEndInfo();
						info.setEndPoint(new NaviLatLng(startPoi.latitude, startPoi.longitude));
						info.setPathId(route.getPathID());
						info.setRouteId(route.getRouteId());
						info.setLength(route.getLength());
						info.setTime(route.getTravelTime());
						info.setSegmentCount(route.getSegmentCount());
						info.setTollCost(route.getTollCost());
						info.setPathText(route.getPathText());
						info.setRouteIncident(route.getRouteIncident(false));

						List<SegmentInfo> segments = new ArrayList<>();
						List<NaviLatLng> trafficLightLatLngs = new ArrayList<>();
						List<NaviLatLng> drivingGuidePoints = new ArrayList<>();
						NaviLatLng minPosition;
						NaviLatLng maxPosition;
						// Bounding-box accumulators, filled only from link points across all
						// segments of this route.
						double minLng = Double.MAX_VALUE;
						double maxLat = Double.MIN_VALUE;
						double minLat = Double.MAX_VALUE;
						double maxLng = Double.MIN_VALUE;
						// Running count of segment points, used as the next segment's start index
						// into the route's combined coordinate list.
						int currentMinDistance = 0;

						// 遍历segments
						int segmentCount = route.getSegmentCount();
						for (int segmentIndex = 0; segmentIndex < segmentCount; ++segmentIndex) {
							TravelRouteSegment routeSegment = route.getSegment(segmentIndex);
							SegmentInfo segment = new SegmentInfo();
							segment.setTime(routeSegment.getTravelTime());
							segment.setIconType(routeSegment.getManeuverIconID());
							segment.setLength(routeSegment.getLength());
							segment.setStartIndex(currentMinDistance);
							double[] segmentPoints = routeSegment.getPoints();
							List<NaviLatLng> segmentCoordinates = new ArrayList<>();

							// Points are flat pairs in longitude, latitude order, so pair k sits
							// at 2k (lon) and 2k+1 (lat), and a trailing odd value is ignored. For
							// example, 6 values give 3 points and advance the counter by 3.
							for (int pointIndex = 0; segmentPoints != null && pointIndex < segmentPoints.length - 1; pointIndex += 2) {
								segmentCoordinates.add(new NaviLatLng(segmentPoints[pointIndex + 1], segmentPoints[pointIndex]));
								currentMinDistance++;
							}

							// The end index is inclusive: a segment starting at 5 with 3 points
							// ends at 7. A segment with no points gets an end one below its start.
							segment.setEndIndex(currentMinDistance - 1);
							segment.setCoords(segmentCoordinates);
							// Appending in segment order keeps each segment's start and end
							// indices valid within the route's full coordinate list.
							drivingGuidePoints.addAll(segmentCoordinates);
							// 遍历links
							List<LinkInfo> links = new ArrayList<>();
							for (int linkIndex = 0; linkIndex < routeSegment.getLinkCount(); linkIndex++) {
								TravelRouteLink routeLink = routeSegment.getLink(linkIndex);
								LinkInfo link = new LinkInfo();
								link.setTime(routeLink.getTravelTime());
								link.setRoadClass(routeLink.getRoadClass());
								link.setRoadName(routeLink.getRoadName());
								link.setOwnership(routeLink.getOwnership());
								link.setFormWay(routeLink.getFormway());
								link.setTrafficLight(routeLink.hasTrafficLight());
								link.setLength(routeLink.getLength());
								double[] linkPoints = routeLink.getPoints();
								// The last coordinate pair of a link marks its traffic light,
								// again longitude first; a link with fewer than two values adds
								// none.
								if (routeLink.hasTrafficLight()) {
									if (linkPoints.length > 1) {
										trafficLightLatLngs.add(new NaviLatLng(linkPoints[linkPoints.length - 1], linkPoints[linkPoints.length - 2]));
									}
								}
								List<NaviLatLng> linkCoordinates = new ArrayList<>();
								// Link points use the same lon, lat pairing, and each one widens
								// the route's bounding box.
								for (int pointIndex = 0; pointIndex < linkPoints.length - 1; pointIndex += 2) {
									double lat = linkPoints[pointIndex + 1];
									double lon = linkPoints[pointIndex];
									linkCoordinates.add(new NaviLatLng(lat, lon));

									if (maxLat < lat) {
										maxLat = lat;
									}
									if (maxLng < lon) {
										maxLng = lon;
									}

									if (minLat > lat) {
										minLat = lat;
									}

									if (minLng > lon) {
										minLng = lon;
									}
								}

								link.setCoords(linkCoordinates);
								links.add(link);
							}

							segment.setLinks(links);
							segment.setTrafficLightCount(segment.countTrafficLights());
							segments.add(segment);
						}

						info.setTrafficLights(trafficLightLatLngs);
						info.setSegments(segments);
						info.setCoordinates(drivingGuidePoints);

						maxPosition = info.getMaxCoordinate();
						minPosition = info.getMinCoordinate();

						maxPosition.setLatitude(maxLat);
						maxPosition.setLongitude(maxLng);
						minPosition.setLatitude(minLat);
						minPosition.setLongitude(minLng);
						// The center and the LatLngBounds both come from the box: southwest is the
						// minimum lat/lng, northeast the maximum.
						info.setCenter(GeoUtil.getCenter(minPosition.getLatitude(), minPosition.getLongitude(), maxPosition.getLatitude(), maxPosition.getLongitude()));

						LatLng southwest = new LatLng(minPosition.getLatitude(), minPosition.getLongitude());
						LatLng northeast = new LatLng(maxPosition.getLatitude(), maxPosition.getLongitude());

						LatLngBounds latlngBounds = new LatLngBounds(southwest, northeast);
						info.setBounds(latlngBounds);
					}
				} catch (Throwable t) {
					t.printStackTrace();
					ErrorLogger.log(t, "rObserver", "initNaviPath1");
				}
				// Runs whether or not the copy above succeeded, since everything needed is already
				// in info.
				if (route != null) {
					route.destroy();
				}
				// 路线ID以12为起始偏移
				routeIds[i] = 12 + i;
				routeMap.put(routeIds[i], info);
			}
			// Runs only after routeMap is complete, so the index resolves against the new routes.
			selectRoute(selectedIndex);
		} catch (Throwable t) {
			ErrorLogger.log(t, "MyRouteObserver", "initNaviPath");
			t.printStackTrace();
		}
	}

	/**
	 * Stops navigation in NaviCore first, then tells the UI with code 9, carrying the engine's
	 * stop type plus one; for example, 0 is sent as 1.
	 */
	public static void handleNaviStop(NaviCoreObserver observerImpl, int errorCode) {
		try {
			if (observerImpl.routeProvider != null) {
				observerImpl.routeProvider.stopNavi();
			}
			if (observerImpl.uiHandler != null) {
				observerImpl.uiHandler.obtainMessage(9, errorCode + 1).sendToTarget();
			}
		} catch (Throwable th) {
			ErrorLogger.log(th, "gObserver", "onNaviStop");
			th.printStackTrace();
		}
	}

	/**
	 * NaviCore is told true only for status 1, while the UI gets code 36 with true only for status
	 * 2. So status 1 gives true/false, status 2 gives false/true, and any other status gives false
	 * to both.
	 */
	public static void handleGpsSignalStrength(NaviCoreObserver observerImpl, int status) {
		boolean e = false;
		if (observerImpl.routeProvider != null) {
			observerImpl.routeProvider.updateGpsSignal(status == 1);
		}
		if (observerImpl.uiHandler != null) {
			Handler handler = observerImpl.uiHandler;
			int i = 36;
			if (status == 2) {
				e = true;
			}
			handler.obtainMessage(i, Boolean.valueOf(e)).sendToTarget();
		}
	}

	public static void handleNaviInfo(NaviCoreObserver observerImpl, NaviInfoEvent event) {
		if (event == null) {
			return;
		}

		try {
			// Storing the event marks that naviInfo now holds real data, which resendNaviState
			// checks.
			observerImpl.naviInfoEvent = event;
			// Fields are written into the one shared naviInfo in place, so objects already posted
			// to the UI change with later events until resetNaviState replaces them. The engine
			// type is shifted by one, so 0 becomes 1.
			observerImpl.naviInfo.pathId = event.pathID;
			observerImpl.naviInfo.setNaviType(event.type + 1);
			observerImpl.naviInfo.setCurrentRoadName(event.curRoadName);
			observerImpl.naviInfo.setNextRoadName(event.nextRoadName);
			observerImpl.naviInfo.setPathRemainDistance(event.routeRemainDist);
			observerImpl.naviInfo.setPathRemainTime(event.routeRemainTime);
			observerImpl.naviInfo.setSegmentRemainDistance(event.segmentRemainDist);
			observerImpl.naviInfo.setSegmentRemainTime(event.segmentRemainTime);
			observerImpl.naviInfo.setCurrentSegmentIndex(event.curSegIdx);
			observerImpl.naviInfo.setCurrentLinkIndex(event.curLinkIdx);
			observerImpl.naviInfo.setCurrentPointIndex(event.curPointIdx);
			observerImpl.naviInfo.split = event.split;
			observerImpl.naviInfo.setManeuverId(event.maneuverID);

			// guideInfo is refreshed from naviInfo only after every field above is set.
			observerImpl.guideInfo.update(observerImpl.naviInfo);
			if (observerImpl.uiHandler != null) {
				observerImpl.uiHandler.obtainMessage(1, observerImpl.naviInfo).sendToTarget();
				observerImpl.uiHandler.obtainMessage(27, observerImpl.guideInfo).sendToTarget();
			}
		} catch (Throwable th) {
			ErrorLogger.log(th, "MyGuideObserver", "onUpdateNaviInfo");
			th.printStackTrace();
		}
	}

	public static void handlePlayTTS(NaviCoreObserver observerCore, SoundInfo soundInfo) {
		try {
			// Sound type -200 is sent to the UI as arg1 4, and every other type as 1; arg2 is
			// always 0, and the text travels in obj under code 17.
			int iSoundType = soundInfo.type == -200 ? 4 : 1;
			if (observerCore.uiHandler != null) {
				observerCore.uiHandler.obtainMessage(17, iSoundType, 0, soundInfo.text).sendToTarget();
			}
		} catch (Throwable th) {
			ErrorLogger.log(th, "gObserver", "onPlayTTS");
			th.printStackTrace();
		}
	}

	public static void handleRouteError(NaviCoreObserver observerImpl, CalcRouteInfo error) {
		int status;
		int errorCode;
		try {
			// Engine error 13 reports the service code saved by the last RouteTask, or 19 if that
			// code is negative. 16 becomes 2, 19 becomes 20, 23 becomes 27, and any other code
			// passes through; errorCode and status always end up equal.
			if (error.errorCode == 13) {
				errorCode = observerImpl.routeErrorCode >= 0 ? observerImpl.routeErrorCode : 19;
				status = errorCode;
			} else if (error.errorCode == 16) {
				errorCode = 2;
				status = errorCode;
			} else if (error.errorCode == 19) {
				errorCode = 20;
				status = errorCode;
			} else if (error.errorCode == 23) {
				errorCode = 27;
				status = errorCode;
			} else {
				errorCode = error.errorCode;
				status = errorCode;
			}

			// Types 1, 2 and 5 become 0, 1 and 2, the same as in handleRouteData; other types pass
			// through.
			int errorType = error.type;
			if (error.type == 1) {
				errorType = 0;
			} else if (error.type == 2) {
				errorType = 1;
			} else if (error.type == 5) {
				errorType = 2;
			}

			RouteErrorInfo errorInfo = new RouteErrorInfo();
			errorInfo.setRouteType(errorType);
			errorInfo.setErrorCode(status);
			// The description keeps the raw engine type and code alongside the stored service
			// code, so the original values are not lost in the remapping.
			errorInfo.setErrorDescription("算路类型为：" + error.type + "算路错误码为：" + error.errorCode + "服务错误码" + observerImpl.routeErrorCode);
			if (observerImpl.uiHandler != null) {
				// The UI gets the full RouteErrorInfo under 41 and the reported code alone under
				// 29.
				observerImpl.uiHandler.obtainMessage(41, errorInfo).sendToTarget();
				observerImpl.uiHandler.obtainMessage(29, status).sendToTarget();
			}

			// Reported codes 19 and 2 are logged as fail type "1", all others as "2"; for example,
			// engine error 16 becomes 2 and logs "1". Mode 2 is logged as navi type "1".
			String failType = "2";
			if (19 ==
				status || 2 ==
				status) {
				failType = "1";
			}

			JSONObject json = new JSONObject();
			json.put("amap_navi_calculation", "0");
			json.put("amap_navi_calculation_fail_type", failType);
			json.put("amap_navi_calculation_fail_code", String.valueOf(status));
			json.put("amap_navi_type", error.mode == 2 ? "1" : "2");

			LogEvent event = new LogEvent(observerImpl.context, "navi", "7.4.0", "O006");
			event.setContent(json.toString());
			LogUploader.upload(event, observerImpl.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void handleLocInfo(NaviCoreObserver observerImpl, LocInfo locInfo) {
		try {
			// Only the first match entry is used. Its coordinates are divided by 3,600,000 before
			// being used as degrees, so 144000000 becomes 40.0.
			LocMatchInfo info = locInfo.MatchInfos[0];
			double locLat = info.stPos.lat / 3600000.0d;
			double locLon = info.stPos.lon / 3600000.0d;
			float accuracy = (float) locInfo.posAcc;
			float altitude = (float) locInfo.alt;
			// Bearing and speed are cast through int, which drops any fraction before they become
			// floats.
			float bearing = (float) ((int) info.course);
			float locSpeed = (float) ((int) locInfo.speed);
			int isOnGuideRoute = info.isOnGuideRoad;

			NaviLocation location = new NaviLocation();
			location.setAccuracy(accuracy);
			location.setAltitude((double) altitude);
			location.setBearing(bearing);
			location.setSpeed(locSpeed);
			location.setCurrentSegmentIndex(info.segmCur);
			location.setCurrentLinkIndex(info.linkCur);
			location.setCurrentPointIndex(info.posCur);
			// Navi type is 1 when NaviCore's mode is 2 and 2 otherwise; match status is 1 when
			// isOnGuideRoad is 1 or 2, else 0.
			location.setNaviType(2 == observerImpl.routeProvider.getNaviMode() ? 1 : 2);
			location.setMatchStatus(isOnGuideRoute == 1 || isOnGuideRoute == 2 ? 1 : 0);
			location.setCoord(new NaviLatLng(locLat, locLon));
			// The device clock at handling time is used, not a time taken from the engine data.
			location.setTime(System.currentTimeMillis());
			location.setLocationType(locInfo.sourType);

			// Speed is also written into the shared naviInfo, so the next NaviInfo posted carries
			// it.
			observerImpl.naviInfo.setCurrentSpeed((int) locSpeed);
			observerImpl.locationInfo = location;
			// Every location goes to LocationDispatcher, but the UI receives it only while
			// NaviCore's navi mode is non-zero.
			LocationDispatcher.dispatch(observerImpl.locationInfo);
			if (observerImpl.routeProvider.getNaviMode() != 0 && observerImpl.uiHandler != null) {
				observerImpl.uiHandler.obtainMessage(22, location).sendToTarget();
			}
		} catch (Throwable th) {
			ErrorLogger.log(th, "gObserver", "updateNaviInfo");
			th.printStackTrace();
		}
	}

	/**
	 * Payload for event 9, unpacked by ObserverHandler into handleCurrentRouteUpdate.
	 */
	public final class CurrentRouteUpdate {

		public int routeId;

		public boolean switchPath;

		public CurrentRouteUpdate(int routeId, boolean switchPath) {
			this.routeId = routeId;
			this.switchPath = switchPath;
		}
	}

	/**
	 * Payload for event 8, unpacked by ObserverHandler into handleRouteData.
	 */
	public final class RouteDataUpdate {
		public int pathID;
		public int selSegIdx;
		public int selLinkIdx;

		public RouteDataUpdate(int pathID, int selSegIdx, int selLinkIdx) {
			this.pathID = pathID;
			this.selSegIdx = selSegIdx;
			this.selLinkIdx = selLinkIdx;
		}
	}

	/**
	 * Runs one reroute request on a pool thread. It posts a result for requestHandle both on
	 * success and when anything throws, in the failure case with null data, so NaviCore always
	 * gets an answer.
	 */
	public final class RouteTask implements Runnable {

		public int routeMode;
		public int requestHandle;
		public String uniqueId;
		public String postUrl;

		public RouteTask(int routeMode, int requestHandle, String uniqueId,
						 String postUrl) {
			this.routeMode = routeMode;
			this.requestHandle = requestHandle;
			this.uniqueId = uniqueId;
			this.postUrl = postUrl;
		}

		@Override
		public final void run() {
			try {
				// Reset before each request, so if this request throws early the code read later
				// is 2 rather than the previous request's value.
				NaviCoreObserver.setRouteErrorCode(NaviCoreObserver.this, 2);
				HttpResponse response = RequestBuilder.send(NaviCoreObserver.getContext(NaviCoreObserver.this), postUrl, uniqueId);
				byte[] data = null;
				// routeMode 2 selects the bicycling response check and any other value the walking
				// one. A non-negative result is stored as is and a negative one as 1;
				// handleRouteError reads it when the engine reports error 13.
				if (routeMode == 2) {
					int code = HttpClient.checkBicyclingResponse("http://restapi.amap.com/v4/direction/bicycling", response);
					if (code >= 0) {
						NaviCoreObserver.setRouteErrorCode(NaviCoreObserver.this, code);
					} else {
						NaviCoreObserver.setRouteErrorCode(NaviCoreObserver.this, 1);
					}
				} else {
					int code = HttpClient.checkWalkingResponse("http://restapi.amap.com/v3/direction/walking", response);
					if (code >= 0) {
						NaviCoreObserver.setRouteErrorCode(NaviCoreObserver.this, code);
					} else {
						NaviCoreObserver.setRouteErrorCode(NaviCoreObserver.this, 1);
					}
				}

				// A null response leaves data null, which ObserverHandler reports to NaviCore as
				// code 6.
				if (response != null) {
					data = response.data;
				}

				NaviCoreObserver.postRouteResult(NaviCoreObserver.this, new RouteResult(requestHandle, data));
			} catch (Throwable th) {
				th.printStackTrace();
				ErrorLogger.log(th, "rObserver", "RouteTask run");
				NaviCoreObserver.postRouteResult(NaviCoreObserver.this, new RouteResult(requestHandle, null));
			}
		}
	}

}
