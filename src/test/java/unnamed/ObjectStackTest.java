/*
 * Checks that ObjectStack.clear rewinds the stack, so three pops then read back the three pushed
 * values, null included, in push order, and getTop reads 3 afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ObjectStackTest {

    @Test
    public void clearRewindsSoPopReadsBackInPushOrder() {
        ObjectStack stack = new ObjectStack(new ExecutionContext(), 3);
        stack.push("a");
        stack.push(null);
        stack.push(7);
        stack.clear();
        assertEquals("a", stack.pop());
        assertNull(stack.pop());
        assertEquals(7, stack.pop());
        assertEquals(3, stack.getTop());
    }
}
