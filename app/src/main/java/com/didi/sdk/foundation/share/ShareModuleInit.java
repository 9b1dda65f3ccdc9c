/*
 * Found as a mediator initializer through its ServiceProvider annotation, onInit creates the
 * screenshot share component under the key "screenshot_share" and registers it in the global
 * ServiceRegistry.
 */
package com.didi.sdk.foundation.share;

import com.didi.sdk.business.api.Components;
import com.didi.sdk.business.api.ServiceRegistry;
import com.didi.sdk.business.api.ShareServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = Components.Mediator.Initializer.class)
public class ShareModuleInit implements Components.Mediator.Initializer {
    @Override
    public void onInit(Components.Mediator mediator) {
        // Registers the screenshot share entry of ShareServiceProvider.
        ServiceRegistry.getInstance().register(mediator.create("screenshot_share", ShareServiceProvider.ScreenShotShare.class));
    }
}
