package com.didi.sdk.foundation.permission;

import android.content.Context;

import com.didi.sdk.business.api.PermissionService;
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
  private Map<Integer, Set<Listener>> listenerMap = new ConcurrentHashMap<>();

  @Override public void setStorage(PermissionStorage storage) {
    this.storage = storage;
  }

  @Override public PermissionStorage getStorage() {
    return storage;
  }

  @Override public void addListener(int requestCode, Listener listener) {
    Set<Listener> listeners = listenerMap.get(requestCode);
    if (listeners == null) {
      listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());
      listenerMap.put(requestCode, listeners);
    }
    listeners.add(listener);
  }

  @Override public void removeListener(int requestCode, Listener listener) {
    Set<Listener> listeners = listenerMap.get(requestCode);
    if (listeners == null) {
      return;
    }
    listeners.remove(listener);
  }

  @Override public void notifyOnGranted(int requestCode, Event pmEvent) {
    Set<Listener> permissionListeners = listenerMap.get(requestCode);
    if (permissionListeners == null || permissionListeners.isEmpty()) {
      return;
    }
    for (Listener listener : permissionListeners) {
      listener.onGranted(pmEvent);
    }
  }

  @Override public void notifyOnDenied(int requestCode, Event pmEvent) {
    Set<Listener> listeners = listenerMap.get(requestCode);
    if (listeners == null || listeners.isEmpty()) {
      return;
    }
    for (Listener listener : listeners) {
      listener.onDenied(pmEvent);
    }
  }

  @Override
  public int requestPermission(Event pmEvent, Listener l) {
    return PermissionManager.requestPermission(pmEvent, l);
  }

  @Override
  public void checkPermissionAsync(Event pmEvent, boolean shouldRequest, AsyncCallback cb) {
    PermissionManager.checkPermissionAsync(pmEvent, shouldRequest, cb);
  }

  @Override public boolean checkPermission(Event pmEvent, boolean shouldRequest) {
    return PermissionManager.checkPermission(pmEvent, shouldRequest);
  }

  @Override
  public void gotoAppSettingPage(Context context, String reason) {
    PermissionManager.gotoAppSettingPage(context, reason);
  }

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
    return SdCardPermission.getInstance();
  }
}
