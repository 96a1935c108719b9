/*
 * Checks, through the Introspector, what a builder tool sees of PNGEncoder: bound and expert flags
 * on FunctionBean's properties and the event sets built from its add/remove listener pairs. It
 * then checks the descriptor counts that FunctionBeanBeanInfo returns itself.
 */
package com.syvetia.imageconversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class FunctionBeanBeanInfoTest {
    @Test
    public void describesTheBeansToABuilderTool() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(PNGEncoder.class);
        Map<String, PropertyDescriptor> props = new HashMap<String, PropertyDescriptor>();
        // Descriptors are keyed by name for lookup. A property absent from the info makes
        // props.get return null.
        for (PropertyDescriptor p : info.getPropertyDescriptors()) props.put(p.getName(), p);
        assertTrue(props.get("autoAction").isBound());
        assertTrue(props.get("debug").isExpert());
        assertTrue(props.get("alreadyDoingEvalution").isExpert());
        Map<String, EventSetDescriptor> sets = new HashMap<String, EventSetDescriptor>();
        for (EventSetDescriptor e : info.getEventSetDescriptors()) sets.put(e.getName(), e);
        // The Introspector names an event set after its addXListener method with a lower-case
        // first letter, so addPropertyChangeListener yields "propertyChange".
        for (String name : new String[] {"actionError", "fetchArguments", "triggerNextAction",
            "propertyChange"}) {
            assertNotNull(name, sets.get(name));
        }

        FunctionBeanBeanInfo own = new FunctionBeanBeanInfo();
        MethodDescriptor[] methods = own.getMethodDescriptors();
        // The test expects exactly 10 method descriptors and 4 event set descriptors, with no null
        // entries among them.
        assertEquals(10, methods.length);
        for (MethodDescriptor m : methods) assertNotNull(m);
        EventSetDescriptor[] events = own.getEventSetDescriptors();
        assertEquals(4, events.length);
        for (EventSetDescriptor e : events) assertNotNull(e);
    }
}
