package com.didi.sdk.business.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import standin.Backend;

/**
 * The hosts of the servers the SDK talks to, all read from one setting, peltelin.server (a system property, else
 * server.properties): "standin" is the stand-in backend on loopback, else the root URL of a server.
 * A host named in the code keeps only its path: resolveUrl("api.example/biz-api/v1/") is that path on the server.
 */
public final class RequestEnvService {
    private static final String SERVER = "peltelin.server";
    private static final String ENV = "peltelin.env";
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private final Properties settings = new Properties();
    private String server;

    private RequestEnvService() {
        try (InputStream in = RequestEnvService.class.getResourceAsStream("/server.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("server.properties cannot be read", e);
        }
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** The root URL of the server, ending in "/". */
    public synchronized String getHost() {
        if (server == null) {
            String setting = System.getProperty(SERVER, settings.getProperty(SERVER, "standin"));
            server = "standin".equals(setting) ? Backend.start() : setting.endsWith("/") ? setting : setting + "/";
        }
        return server;
    }

    public String resolveUrl(String hostAndPath) {
        String path = hostAndPath.replaceFirst("^[a-zA-Z]+://", "");
        int slash = path.indexOf('/');
        return getHost() + (slash < 0 ? "" : path.substring(slash + 1));
    }

    public String host() {
        return getHost();
    }

    public String apiHost() {
        return getHost();
    }

    public String getBaseUrl() {
        return getHost();
    }

    public String getH5Host() {
        return getHost();
    }

    public String getPushHost() {
        return getHost();
    }

    public String getOmegaHost() {
        return getHost();
    }

    public String getMasHost() {
        return getHost();
    }

    public String getApiV1DriverUrl() {
        return resolveUrl("api/biz-api/v1/driver/");
    }

    public String getEnv() {
        return System.getProperty(ENV, settings.getProperty(ENV, "standin"));
    }

    /** The host of the server for the environment env: every environment is the one server of the setting. */
    public String getHost(String env) {
        return getHost();
    }
}
