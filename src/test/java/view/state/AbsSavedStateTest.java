/*
 * Checks that AbsSavedState carries the parent state through a parcel. A Bundle parent survives a
 * write and read. EMPTY_STATE stands for no parent in both directions and comes back as the same
 * singleton. A null parent is rejected.
 */
package view.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AbsSavedState keeps the parent state through a parcel; EMPTY_STATE stands for none. */
@RunWith(RobolectricTestRunner.class)
public class AbsSavedStateTest {

    /**
     * A minimal subclass that exposes both the Parcelable and the Parcel constructors.
     */
    static final class State extends AbsSavedState {
        State(Parcelable superState) {
            super(superState);
        }

        State(Parcel source) {
            // Its own class loader lets the parent Bundle be read back from the parcel.
            super(source, State.class.getClassLoader());
        }
    }

    static Parcel written(AbsSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parentStateSurvivesAParcelRoundTrip() {
        Bundle parent = new Bundle();
        parent.putString("k", "v");
        // Trace: the Bundle with k=v is wrapped, written, read back by the Parcel constructor and
        // cast to Bundle, giving "v".
        assertEquals("v", ((Bundle) new State(written(new State(parent))).superState).getString("k"));
    }

    @Test
    public void emptyStateStandsForNoParentState() {
        // EMPTY_STATE given as the parent is stored as null.
        assertNull(new State(AbsSavedState.EMPTY_STATE).superState);
        assertSame(AbsSavedState.EMPTY_STATE, AbsSavedState.CREATOR.createFromParcel(written(AbsSavedState.EMPTY_STATE)));
        // Reading through the Parcel constructor yields EMPTY_STATE as the parent, not null.
        assertSame(AbsSavedState.EMPTY_STATE, new State(written(AbsSavedState.EMPTY_STATE)).superState);
        // The cast selects the Parcelable constructor; without it the call would be ambiguous.
        assertThrows(IllegalArgumentException.class, () -> new State((Parcelable) null));
    }
}
