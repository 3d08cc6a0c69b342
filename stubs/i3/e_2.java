// Stand-in for two R8-merged Play services and consent SDK values (i3.e_2): built with an int, the
// consent request parameters; built with an owner, the remote call of that owner's task.
package i3;

public final class e_2 {

    public final int mode;
    public final Object owner;

    public e_2(int mode) {
        this.mode = mode;
        this.owner = null;
    }

    public e_2(Object owner) {
        this.mode = 0;
        this.owner = owner;
    }
}
