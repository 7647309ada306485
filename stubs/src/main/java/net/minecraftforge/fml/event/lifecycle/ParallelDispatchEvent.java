// Stand-in for Forge's setup event base.
package net.minecraftforge.fml.event.lifecycle;

public class ParallelDispatchEvent {
    public void enqueueWork(Runnable work) { work.run(); }
}
