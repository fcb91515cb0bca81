// Stand-in for Fabric API's client lifecycle events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientLifecycleEvents {

    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>() {
        @Override
        public ClientStarted invoker() {
            return client -> listeners.forEach(listener -> listener.onClientStarted(client));
        }
    };

    @FunctionalInterface
    public interface ClientStarted {
        void onClientStarted(Minecraft client);
    }
}
