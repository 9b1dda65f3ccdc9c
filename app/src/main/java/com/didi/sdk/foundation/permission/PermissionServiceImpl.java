/*
 * Serves permission checks and requests by delegating to PermissionManager, and returns the shared
 * handler objects for specific permission cases. It holds a PermissionStorage supplied from
 * outside and a listener set for each request code. notifyOnGranted and notifyOnDenied broadcast
 * to the listeners registered under their code. A code with no set, or an empty set, is skipped
 * without error.
 */
package com.didi.sdk.foundation.permission;

import android.content.Context;

import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.business.api.PermissionServiceProvider.CheckCallback;
import com.didi.sdk.business.api.PermissionServiceProvider.Permission;
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback;
import com.didi.sdk.business.api.PermissionStorage;
import com.didi.sdk.foundation.permission.model.H5TakePicPermission;
import com.didi.sdk.foundation.permission.model.PermissionChecker;
import com.didi.sdk.foundation.permission.model.SdCardPermission;
import com.didi.sdk.foundation.permission.model.VersionPermission;
import com.didichuxing.foundation.spi.annotation.ServiceImpl;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@ServiceImpl(PermissionService.class)
public class PermissionServiceImpl implements PermissionService {

  private PermissionStorage storage;
  /**
   * Key is the request code. A set is created on the first addListener for a code and stays in the
   * map even after every listener is removed.
   */
  private Map<Integer, Set<RequestCallback>> listenerMap = new ConcurrentHashMap<>();

  @Override public void setStorage(PermissionStorage storage) {
    this.storage = storage;
  }

  @Override public PermissionStorage getStorage() {
    return storage;
  }

  @Override public void addListener(int requestCode, RequestCallback listener) {
    Set<RequestCallback> listeners = listenerMap.get(requestCode);
    if (listeners == null) {
      listeners = Collections.newSetFromMap(new ConcurrentHashMap<RequestCallback, Boolean>());
      listenerMap.put(requestCode, listeners);
    }
    listeners.add(listener);
  }

  @Override public void removeListener(int requestCode, RequestCallback listener) {
    Set<RequestCallback> listeners = listenerMap.get(requestCode);
    // An unknown request code has nothing to remove, so the call is a no-op.
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
  }

  @Override public void notifyOnGranted(int requestCode, Permission pmEvent) {
    Set<RequestCallback> permissionListeners = listenerMap.get(requestCode);
    if (permissionListeners == null || permissionListeners.isEmpty()) {
      return;
    }
    // Iterating a ConcurrentHashMap-backed set is weakly consistent, so a listener may remove
    // itself during its callback without a ConcurrentModificationException.
    for (RequestCallback listener : permissionListeners) {
      listener.onGranted(pmEvent);
    }
  }

  @Override public void notifyOnDenied(int requestCode, Permission pmEvent) {
    Set<RequestCallback> listeners = listenerMap.get(requestCode);
    if (listeners == null || listeners.isEmpty()) {
      return;
    }
    for (RequestCallback listener : listeners) {
      listener.onDenied(pmEvent);
    }
  }

  /**
   * The request, check and settings methods keep no state here; they only forward to
   * PermissionManager's static methods and do not touch storage or listenerMap.
   */
  @Override
  public int requestPermission(Permission pmEvent, RequestCallback l) {
    return PermissionManager.requestPermission(pmEvent, l);
  }

  @Override
  public void checkPermissionAsync(Permission pmEvent, boolean shouldRequest, CheckCallback cb) {
    PermissionManager.checkPermissionAsync(pmEvent, shouldRequest, cb);
  }

  @Override public boolean checkPermission(Permission pmEvent, boolean shouldRequest) {
    return PermissionManager.checkPermissionSync(pmEvent, shouldRequest);
  }

  @Override
  public void gotoAppSettingPage(Context context, String reason) {
    PermissionManager.gotoAppSettingPage(context, reason);
  }

  /**
   * These getters return objects from each model class's static accessor rather than creating new
   * ones in this class.
   */
  @Override public Handler getH5TakePicHandler() {
    return H5TakePicPermission.getInstance();
  }

  @Override public Checker getChecker() {
    return PermissionChecker.getInstance();
  }

  @Override public VersionHandler getVersionHandler() {
    return VersionPermission.getInstance();
  }

  @Override public SdCardHandler getSdCardHandler() {
    return SdCardPermission.get();
  }
}
