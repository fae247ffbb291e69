package dev.norrovan;

import static dev.norrovan.example.Example.*;

import net.minecraft.core.BlockPos;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.*;

// In its own JVM (reuseForks is false), the mod loads as a dedicated server.
class DedicatedServerTest {
  @Test
  void aDedicatedServerGetsNoClientHook() {
    load(Dist.DEDICATED_SERVER);
    var server = world(BlockPos.of(0));
    tick(server, true);
    // A held attack on the dedicated-server side must leave no crack entry.
    Assertions.assertEquals(-1, crackStage(server));
  }
}
