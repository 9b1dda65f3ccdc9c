/*
 * Two-sided contract for a navigation screen: a Presenter that drives the map, route hints, info
 * panel, tips and guidance, and a NavigationView that draws map and route state and reports events
 * through the nested callback interfaces. The two sides are paired in both directions. The
 * presenter gets its view through bindView, inherited from ViewBinder. The view can be attached
 * together with a presenter and hands it back from getPresenter. Beyond that pairing, the contract
 * fixes no order of calls.
 */
package com.didi.nav.sdk.common.contract;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.RouteLine;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.ViewBinder;
import com.didi.nav.sdk.common.data.ChangeEvent;
import com.didi.nav.sdk.common.hundredtwentyzbpvfm.RouteTimeInfo;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NaviEvent;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.RouteResult;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

/**
 * Contract between the navigation view and the presenter bound to it.
 */
public interface NavigationContract {

    /**
     * Controller side of the contract. Its bindView comes from ViewBinder, and BasePresenter keeps
     * the bound view in a protected field so subclasses can reach it.
     */
    public interface Presenter extends ViewBinder<NavigationView> {
        /**
         * The six layout constants form three named pairs, and each pair uses 1 and 2. So
         * LAYOUT_DEFAULT, LAYOUT_COMPACT and LAYOUT_FULL are the same int, as are the other three,
         * and a received value alone cannot show which name was meant.
         */
        public static final int LAYOUT_DEFAULT = 1;
        public static final int LAYOUT_EXPANDED = 2;
        public static final int LAYOUT_COMPACT = 1;
        public static final int LAYOUT_MINIMAL = 2;
        public static final int LAYOUT_FULL = 1;
        public static final int LAYOUT_LARGE = 2;

        /**
         * Set through setPresenterListener. The contract fixes neither the range of progress nor
         * how steps are counted.
         */
        public interface PresenterListener {
            void onComplete();

            void onProgress(int progress);

            void onStep(int step);
        }

        /**
         * Takes a content view and returns a FrameLayout, whereas setContentView takes the same
         * kind of argument and returns nothing.
         */
        FrameLayout attachContentView(View view);

        void clearCallbacks();

        void clearOverlays();

        void clearRoute();

        /**
         * Ends the presenter's life. stopNavigation is a separate method, and the contract does
         * not say whether one implies the other.
         */
        void destroy();

        void followRoute();

        View getMapView();

        com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView getRoadCondition();

        String getStatusText();

        String getTitle();

        void hideInfoPanel();

        void hideLoading();

        /**
         * Lock state can be changed three ways: lockMap, unlockMap and setMapLocked. The contract
         * does not say how they relate.
         */
        void lockMap();

        /**
         * Returns a boolean, in line with the Android key-handling convention where true marks the
         * event as consumed.
         */
        boolean onKeyEvent(int keyCode, KeyEvent keyEvent);

        void refresh();

        void reload();

        void resetCamera();

        void restart();

        void setAnimated(boolean animated);

        void setAssistantListener(com.didi.nav.sdk.common.event.AssistantListener listener);

        void setAutoRestart(boolean autoRestart);

        void setCallbacksEnabled(boolean enabled);

        void setContentView(View view);

        void setGuidanceEnabled(boolean enabled);

        void setIcon(Drawable drawable);

        void setIcons(Bitmap bitmap, Bitmap secondBitmap);

        void setLayoutFlags(boolean first, boolean second);

        void setMapCenter(boolean first, boolean second);

        void setMapEnabled(boolean enabled);

        void setMapLocked(boolean locked);

        /**
         * Takes only two values, whereas the view's setPadding takes four sides.
         */
        void setMapPadding(int horizontal, int vertical);

        void setMapScale(int paramInt1, int paramInt2, float paramFloat);

        void setMapVisible(boolean visible);

        void setMapZoom(int paramInt);

        void setMessage(String message);

        void setMuted(boolean muted);

        void setPresenterListener(PresenterListener presenterListener);

        void setRoadConditionVisible(boolean visible);

        void setRouteCallback(boolean enabled, com.didi.navi.outer.navigation.RouteState state);

        void hideRouteHint();

        void showRouteDetail(boolean b, String s, com.didi.nav.sdk.common.assistant.AssistantData icon, boolean isStop, com.didi.map.sdk.assistant.AssistantCallback listener);

        void setRoutePlanVisible(boolean visible);

        void setRouteHintClickable(boolean clickable);

        /**
         * showRouteHintIf and showMessageIf are the conditional forms of showRouteHint and
         * showMessage. Each adds a trailing reset flag next to the text.
         */
        void showRouteHint(boolean b, String s, String s1);

        void showRouteHintIf(boolean show, String title, boolean reset);

        void setStatus(String status);

        void setTipsVisible(boolean visible);

        /**
         * eta is a long and duration an int. The contract states no time unit for either.
         */
        void showCountdown(ViewGroup parent, long eta, int status, boolean immediate, int duration);

        /**
         * Numeric values such as distance, speed, etaValue and durationValue travel beside
         * separate String fields. The contract leaves to the implementation which of them appear.
         */
        void showInfoPanel(ViewGroup parent, double distance, boolean show, int speed, boolean arrows, int etaValue, String hint, String etaText, String remainingText, int durationValue);

        void showMap();

        void showMessage(String message, String text);

        void showMessageIf(String message, boolean reset);

        void showNotice(boolean show, int type);

        /**
         * Same as showNotice with an extra animate flag. showTipsAnimated extends showTips in the
         * same way with an immediate flag.
         */
        void showNoticeAnimated(boolean show, int type, boolean animate);

        void showRoutePlan();

        void showTips(boolean tipsEnabled, int animated);

        void showTipsAnimated(boolean visible, int animated, boolean immediate);

        void startGuidance();

        void stopNavigation();

        void toggleTraffic();

        void unlockMap();

        void updateRoute();

        void updateSpeed(boolean isMoving, NavSpeedInfo accuracySpeed);
    }

    /**
     * View side of the contract. It draws map, routes, traffic and panels, and offers an add
     * method for each nested callback interface.
     */
    public interface NavigationView {
        /**
         * Unlike the presenter's layout constants, these four modes have distinct values, 1 to 4.
         * Mode checks that take an int sit alongside setMode and setPreferredMode, which take
         * NavigationAdapter.ViewMode.
         */
        public static final int MODE_DEFAULT = 1;
        public static final int MODE_ROUTE = 2;
        public static final int MODE_PREVIEW = 3;
        public static final int MODE_EXPLORE = 4;

        public interface ActionCallback {
            void onAction();
        }

        /**
         * onArrival carries a destination string and the navigation engine's arrival info.
         * onArrivalStart and onArrivalEnd take no arguments.
         */
        public interface ArrivalCallback {
            void onArrival(String destination, NavArrivedEventBackInfo arrivedEventBackInfo);

            void onArrivalEnd();

            void onArrivalStart();
        }

        public interface BooleanCallback {
            void onResult(boolean result);
        }

        public interface ChangeListener {
            void onChange(ChangeEvent event);
        }

        public interface FlagCallback {
            void onFlag(boolean flag);
        }

        public interface IndexProvider {
            int getIndex();
        }

        public interface IntCallback {
            void onValue(int value);
        }

        /**
         * Reports positions as GeoPoint, while updateLocation on the view receives a DIDILocation,
         * so two location types meet in this contract.
         */
        public interface LocationListener {
            void onLocationChanged(GeoPoint geoPoint, boolean animate);

            void onLocationFound();

            void onLocationLost();
        }

        /**
         * Errors arrive as a type string plus a message, not a numeric code, and updates carry the
         * full RouteResult.
         */
        public interface RouteCallback {
            void onRouteChanged();

            void onRouteError(String errorType, String message);

            void onRouteUpdated(RouteResult result);
        }

        public interface StateListener {
            void onHide();

            /**
             * Only onReady returns a value. onShow and onHide are plain notifications.
             */
            boolean onReady();

            void onShow();
        }

        /**
         * Three state queries plus one start notification. The implementer is asked for state
         * rather than told of each change.
         */
        public interface StatusListener {
            boolean isPaused();

            boolean isRunning();

            boolean isStopped();

            void onStart();
        }

        public interface TextCallback {
            void onText(NaviEvent event, String text);

            void onTextChanged(String text);
        }

        /**
         * Each nested interface has an add method here, and no remove method is declared. Within
         * this contract, clearCallbacks is the only way to drop what was added.
         */
        void addActionCallback(ActionCallback callback);

        void addArrivalCallback(ArrivalCallback callback);

        void addBooleanCallback(BooleanCallback callback);

        void addChangeListener(ChangeListener changeListener);

        void addFlagCallback(FlagCallback callback);

        void addIndexProvider(IndexProvider indexProvider);

        void addIntCallback(IntCallback callback);

        void addLocationListener(LocationListener locationListener);

        void addRouteCallback(RouteCallback routeCallback);

        void addStateListener(StateListener stateListener);

        void addStatusListener(StatusListener statusListener);

        void addTextCallback(TextCallback callback);

        /**
         * One overload takes only a container. The other also passes the presenter, which
         * getPresenter can later return.
         */
        void attachTo(ViewGroup container);

        void attachTo(ViewGroup container, Presenter presenter);

        void clearCallbacks();

        void clearOverlays();

        void clearState();

        void clearRoute();

        /**
         * Receives route lines, a list of points and an int index. getCurrentIndex and
         * getSegmentIndex are separate getters, and the contract does not tie either to this
         * index.
         */
        void drawRoutes(List<RouteLine> routes, List<LatLng> points, int index);

        void dismiss();

        String getDescription();

        String getEtaText();

        float getScale();

        int getCurrentIndex();

        com.didi.nav.sdk.common.contract.RouteView getRouteView();

        int getProgress();

        boolean isRerouting();

        String getRemainingDistance();

        int getSegmentIndex();

        NavigationAdapter.ViewMode getMode();

        LatLng getCenter();

        Presenter getPresenter();

        /**
         * Route timing is looked up by a String key. The contract does not say what an unknown key
         * returns.
         */
        RouteTimeInfo getRouteTime(String key);

        String getSubtitle();

        String getHint();

        void hideHint();

        void hideInfoPanel();

        void hideLoading();

        void hideTraffic();

        /**
         * Returns a boolean so the caller can tell whether the view acted on the event.
         */
        boolean handleEvent(NaviEvent event);

        boolean isAttached();

        boolean isAvailable();

        boolean isCompassShown();

        boolean isVisible();

        boolean isFollowingRoute();

        /**
         * isModeActive, isModeAllowed and supportsMode all take a plain int. Nothing in the
         * contract rejects values outside the MODE_ constants.
         */
        boolean isModeActive(int mode);

        boolean isModeAllowed(int mode);

        boolean isLocked();

        boolean isSimulating();

        /**
         * pause and resume form a pair. clearState, clearRoute and clearOverlays reset narrower
         * parts of the view.
         */
        void pause();

        void recenter();

        void refresh();

        void resume();

        void setAnimated(boolean animated);

        void setAnimationEnabled(boolean enable);

        void setBackListener(View.OnClickListener listener);

        void setCameraEnabled(boolean enabled);

        void setCallbackEnabled(boolean enabled);

        /**
         * The view has its own lock controls: setCameraLocked, setMapLocked and unlockMap, with
         * isLocked to read the state back.
         */
        void setCameraLocked(boolean lock);

        void setCenter(LatLng latLng);

        void setCompassVisible(boolean visible);

        void setDestination(String destination);

        void setDuration(long duration);

        void setEtaText(String text);

        void setExitListener(View.OnClickListener listener);

        void setFullscreen(boolean fullscreen);

        void setInfoPanelVisible(boolean visible);

        void setLayer(int layer);

        void setLevel(int level);

        void setMap(com.didi.map.outer.map.MapController map);

        void setMapLocked(boolean lock);

        void setMissionListener(NaviMissionListener naviMissionListener);

        void setMode(NavigationAdapter.ViewMode mode);

        void setNavigationListener(com.didi.navi.outer.navigation.NavigationListener listener);

        void setOverlayState(boolean show, boolean fadeAnimation);

        /**
         * The order is top, right, bottom, left, which differs from Android's View.setPadding
         * order of left, top, right, bottom. Callers must match this order.
         */
        void setPadding(int top, int right, int bottom, int left);

        /**
         * Kept apart from setMode, and both take NavigationAdapter.ViewMode. The contract leaves
         * the difference to the implementation.
         */
        void setPreferredMode(NavigationAdapter.ViewMode mode);

        void setProgress(int progress);

        void setRefreshEnabled(boolean enabled);

        void setRouteParams(List<DriverRouteParamReq.RouteParam> params);

        void setRouteVisible(boolean visible);

        void setRouteWidth(int width);

        void setSoundEnabled(boolean enabled);

        void setSpeedLimit(int limit);

        void setState(int state);

        void setTargetPoint(LatLng latLng);

        /**
         * Both setTimeout and setDuration take a long with no stated unit.
         */
        void setTimeout(long timeout);

        void setTitle(String title);

        void setTrafficEnabled(boolean enabled);

        void setTrafficVisible(boolean visible);

        void setVisible(boolean visible);

        void setZoom(int zoom);

        void showLoading();

        void showRouteHint();

        void showRouteMessage(String message, boolean dismissOnTap, com.didi.map.sdk.assistant.AssistantCallback listener);

        void showRoutePlan();

        void showTraffic();

        void unlockMap();

        /**
         * The one method here that takes a raw DIDILocation fix. Listeners registered with
         * addLocationListener receive GeoPoint values instead.
         */
        void updateLocation(DIDILocation newLocation);

        void updateRoute();

        /**
         * A third int-based mode check beside isModeAllowed. Their difference is not fixed by the
         * contract.
         */
        boolean supportsMode(int mode);
    }
}
