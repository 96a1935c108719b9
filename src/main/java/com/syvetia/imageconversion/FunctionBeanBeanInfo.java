/*
 * Describes the FunctionBean class to JavaBeans introspection: three properties, ten public
 * methods and four event sets, plus whatever bean info its superclass has. The public array
 * getters each call one builder per entry. Each builder finds the reflected Method it needs, wraps
 * it in a descriptor and returns it, or returns null when every attempt fails. Builders first try
 * an exact getMethod lookup by parameter types, then fall back to findMethod, which matches only
 * by name and argument count. Class objects are loaded by name through loadClass on first use and
 * kept in static fields that all builders share.
 */
package com.syvetia.imageconversion;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Overriding getBeanDescriptor, getPropertyDescriptors, getMethodDescriptors,
 * getEventSetDescriptors and getAdditionalBeanInfo replaces SimpleBeanInfo's defaults, which
 * return null. A null returned by one of these overrides has the same effect as the default: the
 * Introspector falls back to its own reflection for that feature.
 */
public class FunctionBeanBeanInfo extends SimpleBeanInfo {


/**
 * Builds the descriptor for the one listener method of the actionError event set. The method is
 * looked up on the ActionErrorListener interface, not on the bean. The result is null only if no
 * descriptor could be built at all.
 */
public MethodDescriptor actionErroractionErrorCalled_comsyvetiaimageconversioneventActionErrorEventMethodEventDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         // Loads the event class once and caches it in actionErrorEventClass. If loadClass throws
         // NoClassDefFoundError, the catch below switches to a match by name and argument count,
         // which needs no event class.
         param[0] = (actionErrorEventClass!=null) ? actionErrorEventClass : (actionErrorEventClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorEvent"));
         method = ((actionErrorListenerClass!=null) ? actionErrorListenerClass : (actionErrorListenerClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorListener"))).getMethod ("actionErrorCalled", param);
      } catch (Throwable th) {
         handleException(th);
         // Accepts any public one-argument method named actionErrorCalled on the listener type,
         // whatever its parameter type. If even that finds nothing, method stays null.
         method = findMethod(((actionErrorListenerClass!=null) ? actionErrorListenerClass : (actionErrorListenerClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorListener"))), "actionErrorCalled", 1);
      }
      try {
         // Gives tools a display name for the single parameter: "e", with arg1 as its programmatic
         // name. If the descriptor with parameter details cannot be built, the catch retries with
         // the plain Method-only constructor.
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("e");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
      
      // Prefixes the event set name, so tools show actionError.actionErrorCalled(...) rather than
      // the bare method name. The programmatic name stays actionErrorCalled. This runs after
      // either branch above has produced a descriptor.
      methodDescriptor.setDisplayName ("actionError.actionErrorCalled(com.syvetia.imageconversion.event.ActionErrorEvent)");
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}
	
// Cached class references, loaded lazily by name.
static Class actionErrorEventClass;
static Class actionErrorListenerClass;
/**
 * Shared by the propertyChange event set builder and the builders for addPropertyChangeListener
 * and removePropertyChangeListener. Whichever of them runs first fills it.
 */
static Class propertyChangeListenerClass;


/**
 * Loads FunctionBean on the first call and keeps it in functionBeanClass, which getBeanDescriptor
 * also fills. Because the method is static, it needs no BeanInfo instance. If the class cannot be
 * found, the NoClassDefFoundError from loadClass reaches the caller. Inside the builders it is
 * caught.
 */
public static Class getBeanClass() {
   return (functionBeanClass!=null) ? functionBeanClass : (functionBeanClass = loadClass("com.syvetia.imageconversion.FunctionBean"));
}

/**
 * Single cache for FunctionBean's Class, written by whichever of getBeanClass or getBeanDescriptor
 * runs first.
 */
static Class functionBeanClass;

/**
 * Returns the same name that getBeanClass loads, without loading the class.
 */
public static String getBeanClassName() {
   return "com.syvetia.imageconversion.FunctionBean";
}

	
/**
 * Builds the actionError event set in one of two ways. The first combines the prebuilt
 * listener-method descriptor with reflected add and remove methods. If anything in that path
 * throws, the second passes only names and lets EventSetDescriptor do its own reflection.
 */
public EventSetDescriptor actionErrorEventSetDescriptor() {
   EventSetDescriptor eventSetDescriptor = null;
   try {
      try {
         // Holds the event set's only listener method. Its display name already carries the
         // actionError prefix.
         MethodDescriptor methodDescriptors[] = {
            actionErroractionErrorCalled_comsyvetiaimageconversioneventActionErrorEventMethodEventDescriptor(),
         };
         Method addListener = null;
         Method removeListener = null;
         try {
            Class[] param = new Class[1];
            param[0] = (actionErrorListenerClass!=null) ? actionErrorListenerClass : (actionErrorListenerClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorListener"));
            // The exact lookup needs a public addActionErrorListener(ActionErrorListener),
            // declared on the bean or inherited.
            addListener = getBeanClass().getMethod ("addActionErrorListener", param);
         } catch (Throwable th) {
            handleException(th);
            // This fallback would accept an addActionErrorListener with any single parameter type.
            // Whichever such method getMethods lists first is taken.
            addListener = findMethod(getBeanClass(), "addActionErrorListener", 1);
         }
         
         try {
            Class[] param = new Class[1];
            param[0] = (actionErrorListenerClass!=null) ? actionErrorListenerClass : (actionErrorListenerClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorListener"));
            removeListener = getBeanClass().getMethod ("removeActionErrorListener", param);
         } catch (Throwable th) {
            handleException(th);
            removeListener = findMethod(getBeanClass(), "removeActionErrorListener", 1);
         }
         
         // Any exception from this constructor, or from the loadClass inside it, moves control to
         // the name-based constructor in the catch below.
         eventSetDescriptor = new EventSetDescriptor("actionError", (actionErrorListenerClass!=null) ? actionErrorListenerClass : (actionErrorListenerClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorListener")), methodDescriptors, addListener, removeListener);
      } catch (Throwable th) {
         handleException(th);
         String listenerMethodNames[] = new String[1];
         listenerMethodNames[0] = "actionErrorCalled";
         
         // Here EventSetDescriptor itself looks up actionErrorCalled on the listener type and
         // addActionErrorListener/removeActionErrorListener on the bean. If that fails, the outer
         // catch handles the exception and the method returns null.
         eventSetDescriptor = new EventSetDescriptor (getBeanClass(), "actionError", (actionErrorListenerClass!=null) ? actionErrorListenerClass : (actionErrorListenerClass = loadClass ("com.syvetia.imageconversion.event.ActionErrorListener")), listenerMethodNames, "addActionErrorListener", "removeActionErrorListener");
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return eventSetDescriptor;
}


/**
 * Describes the bean's public addPropertyChangeListener(PropertyChangeListener) and shows its
 * parameter as "listener". No display-name override is set, so tools show the method name.
 */
public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         // Caches java.beans.PropertyChangeListener for reuse by the propertyChange event set and
         // the remove builder.
         param[0] = (propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener"));
         method = getBeanClass().getMethod ("addPropertyChangeListener", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("listener");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes the boolean property alreadyDoingEvalution through its getter/setter pair. The
 * property is marked bound and expert and explicitly not hidden.
 */
public PropertyDescriptor alreadyDoingEvalutionPropertyDescriptor() {
   PropertyDescriptor propertyDescriptor = null;
   try {
      try {
         Method getter = null;
         try {
            Class[] param = new Class[0];
            // An empty parameter array selects the no-argument getAlreadyDoingEvalution.
            getter = getBeanClass().getMethod ("getAlreadyDoingEvalution", param);
         } catch (Throwable th) {
            handleException(th);
            getter = findMethod(getBeanClass(), "getAlreadyDoingEvalution", 0);
         }
         
         Method setter = null;
         try {
            Class[] param = new Class[1];
            // Boolean.TYPE is the primitive boolean class, so this matches
            // setAlreadyDoingEvalution(boolean). A setter taking a Boolean object would only be
            // found by the fallback.
            param[0] = Boolean.TYPE;
            setter = getBeanClass().getMethod ("setAlreadyDoingEvalution", param);
         } catch (Throwable th) {
            handleException(th);
            setter = findMethod(getBeanClass(), "setAlreadyDoingEvalution", 1);
         }
         
         // If PropertyDescriptor rejects this getter/setter pair, the catch rebuilds the
         // descriptor from the property name alone.
         propertyDescriptor = new PropertyDescriptor("alreadyDoingEvalution", getter, setter);
      } catch (Throwable th) {
         handleException(th);
         // In this form the JavaBeans naming rules capitalize the name to AlreadyDoingEvalution
         // and look for isAlreadyDoingEvalution, then getAlreadyDoingEvalution, plus
         // setAlreadyDoingEvalution. If those are not found, the outer catch leaves the result
         // null.
         propertyDescriptor = new PropertyDescriptor("alreadyDoingEvalution", getBeanClass());
      }
      
      // Bound tells tools that a PropertyChangeEvent follows each change of this value, delivered
      // through the propertyChange event set. Expert limits the property to expert views.
      // setHidden(false) restates the default.
      propertyDescriptor.setBound (true);
      propertyDescriptor.setExpert (true);
      propertyDescriptor.setHidden (false);
   } catch (Throwable th) {
      handleException(th);
   }
   return propertyDescriptor;
}


/**
 * Describes the boolean property autoAction. It follows the same lookup and fallback steps as
 * alreadyDoingEvalution, but is marked only bound, not expert.
 */
public PropertyDescriptor autoActionPropertyDescriptor() {
   PropertyDescriptor propertyDescriptor = null;
   try {
      try {
         Method getter = null;
         try {
            Class[] param = new Class[0];
            getter = getBeanClass().getMethod ("getAutoAction", param);
         } catch (Throwable th) {
            handleException(th);
            getter = findMethod(getBeanClass(), "getAutoAction", 0);
         }
         
         Method setter = null;
         try {
            Class[] param = new Class[1];
            // Matches setAutoAction(boolean) with a primitive parameter. The fallback below takes
            // any one-argument setAutoAction.
            param[0] = Boolean.TYPE;
            setter = getBeanClass().getMethod ("setAutoAction", param);
         } catch (Throwable th) {
            handleException(th);
            setter = findMethod(getBeanClass(), "setAutoAction", 1);
         }
         
         propertyDescriptor = new PropertyDescriptor("autoAction", getter, setter);
      } catch (Throwable th) {
         handleException(th);
         // Falls back to the naming rules: isAutoAction or getAutoAction for reading and
         // setAutoAction for writing.
         propertyDescriptor = new PropertyDescriptor("autoAction", getBeanClass());
      }
      
      propertyDescriptor.setBound (true);
   } catch (Throwable th) {
      handleException(th);
   }
   return propertyDescriptor;
}


/**
 * Describes the boolean property debug, marked bound and expert. It uses the same
 * exact-then-fallback lookups as the other two properties.
 */
public PropertyDescriptor debugPropertyDescriptor() {
   PropertyDescriptor propertyDescriptor = null;
   try {
      try {
         Method getter = null;
         try {
            Class[] param = new Class[0];
            getter = getBeanClass().getMethod ("getDebug", param);
         } catch (Throwable th) {
            handleException(th);
            getter = findMethod(getBeanClass(), "getDebug", 0);
         }
         
         Method setter = null;
         try {
            Class[] param = new Class[1];
            param[0] = Boolean.TYPE;
            setter = getBeanClass().getMethod ("setDebug", param);
         } catch (Throwable th) {
            handleException(th);
            setter = findMethod(getBeanClass(), "setDebug", 1);
         }
         
         propertyDescriptor = new PropertyDescriptor("debug", getter, setter);
      } catch (Throwable th) {
         handleException(th);
         // Falls back to the naming rules, which look for isDebug or getDebug and for setDebug.
         propertyDescriptor = new PropertyDescriptor("debug", getBeanClass());
      }
      
      propertyDescriptor.setBound (true);
      propertyDescriptor.setExpert (true);
   } catch (Throwable th) {
      handleException(th);
   }
   return propertyDescriptor;
}

/**
 * Caches FetchArgumentsListener. It is shared by the fetchArguments event set builder and its
 * listener-method builder, so the interface is loaded at most once.
 */
static Class fetchArgumentsListenerClass;

	
/**
 * Builds the fetchArguments event set. It follows the same two-path pattern as actionError, with
 * FetchArgumentsListener and the bean's add/removeFetchArgumentsListener.
 */
public EventSetDescriptor fetchArgumentsEventSetDescriptor() {
   EventSetDescriptor eventSetDescriptor = null;
   try {
      try {
         MethodDescriptor methodDescriptors[] = {
            fetchArgumentsfetchArgumentscalled_comsyvetiaimageconversioneventFetchArgumentsEventMethodEventDescriptor(),
         };
         Method addListener = null;
         Method removeListener = null;
         try {
            Class[] param = new Class[1];
            param[0] = (fetchArgumentsListenerClass!=null) ? fetchArgumentsListenerClass : (fetchArgumentsListenerClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsListener"));
            addListener = getBeanClass().getMethod ("addFetchArgumentsListener", param);
         } catch (Throwable th) {
            handleException(th);
            addListener = findMethod(getBeanClass(), "addFetchArgumentsListener", 1);
         }
         
         try {
            Class[] param = new Class[1];
            param[0] = (fetchArgumentsListenerClass!=null) ? fetchArgumentsListenerClass : (fetchArgumentsListenerClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsListener"));
            removeListener = getBeanClass().getMethod ("removeFetchArgumentsListener", param);
         } catch (Throwable th) {
            handleException(th);
            removeListener = findMethod(getBeanClass(), "removeFetchArgumentsListener", 1);
         }
         
         eventSetDescriptor = new EventSetDescriptor("fetchArguments", (fetchArgumentsListenerClass!=null) ? fetchArgumentsListenerClass : (fetchArgumentsListenerClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsListener")), methodDescriptors, addListener, removeListener);
      } catch (Throwable th) {
         handleException(th);
         String listenerMethodNames[] = new String[1];
         // The name given here must match the listener interface's method exactly,
         // fetchArgumentscalled, because EventSetDescriptor looks it up by that name.
         listenerMethodNames[0] = "fetchArgumentscalled";
         
         eventSetDescriptor = new EventSetDescriptor (getBeanClass(), "fetchArguments", (fetchArgumentsListenerClass!=null) ? fetchArgumentsListenerClass : (fetchArgumentsListenerClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsListener")), listenerMethodNames, "addFetchArgumentsListener", "removeFetchArgumentsListener");
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return eventSetDescriptor;
}

/**
 * Holds the event class for the fetchArgumentscalled parameter lookup.
 */
static Class fetchArgumentsEventClass;
/**
 * stringClass and objectClass are used only to build the firePropertyChange(String, Object,
 * Object) signature.
 */
static Class stringClass;
static Class objectClass;


/**
 * Builds the descriptor for fetchArgumentscalled(FetchArgumentsEvent) on the listener interface,
 * with its parameter shown as "event" and a display name prefixed by the event set name.
 */
public MethodDescriptor fetchArgumentsfetchArgumentscalled_comsyvetiaimageconversioneventFetchArgumentsEventMethodEventDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = (fetchArgumentsEventClass!=null) ? fetchArgumentsEventClass : (fetchArgumentsEventClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsEvent"));
         method = ((fetchArgumentsListenerClass!=null) ? fetchArgumentsListenerClass : (fetchArgumentsListenerClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsListener"))).getMethod ("fetchArgumentscalled", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(((fetchArgumentsListenerClass!=null) ? fetchArgumentsListenerClass : (fetchArgumentsListenerClass = loadClass ("com.syvetia.imageconversion.event.FetchArgumentsListener"))), "fetchArgumentscalled", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("event");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
      
      // Makes tools show fetchArguments.fetchArgumentscalled(...). The method's programmatic name
      // does not change.
      methodDescriptor.setDisplayName ("fetchArguments.fetchArgumentscalled(com.syvetia.imageconversion.event.FetchArgumentsEvent)");
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Walks the public methods of aclass, inherited ones included, and returns the first whose
 * parameter count equals args and whose name equals methodName. Parameter types are ignored. For
 * example, findMethod(bean, "setDebug", 1) skips getDebug (0 parameters) and would return
 * setDebug(boolean) or any other one-argument setDebug, whichever getMethods lists first. It
 * returns null when nothing matches.
 */
public static Method findMethod(Class aclass, String methodName, int args) {
   try {
      Method method[] = aclass.getMethods();
      for (int i = 0; i < method.length; i++) {
         // The count is tested first, so the name comparison runs only for methods with the right
         // number of parameters.
         if (method[i].getParameterTypes().length != args)
            continue;
         if (method[i].getName().equals(methodName))
            return method[i];
      }
      return null;
   } catch (Throwable th) {
      // Any failure becomes a null result, as a match that was not found does. For example, a null
      // aclass throws inside getMethods and ends here.
      return null;
   }
}


/**
 * Describes firePropertyChange(String, Object, Object) on the bean, with its three parameters
 * shown as propertyName, oldValue and newValue.
 */
public MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[3];
         param[0] = (stringClass!=null) ? stringClass : (stringClass = loadClass ("java.lang.String"));
         param[1] = (objectClass!=null) ? objectClass : (objectClass = loadClass ("java.lang.Object"));
         // By this point param[1] has already cached objectClass, so java.lang.Object is loaded at
         // most once even though it fills two slots.
         param[2] = (objectClass!=null) ? objectClass : (objectClass = loadClass ("java.lang.Object"));
         method = getBeanClass().getMethod ("firePropertyChange", param);
      } catch (Throwable th) {
         handleException(th);
         // If the bean has several three-argument firePropertyChange overloads, this fallback
         // takes whichever getMethods lists first, regardless of parameter types.
         method = findMethod(getBeanClass(), "firePropertyChange", 3);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[3];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("propertyName");
         parms[0] = pd1;
         ParameterDescriptor pd2 = new ParameterDescriptor ();
         pd2.setName ("arg2");
         pd2.setDisplayName ("oldValue");
         parms[1] = pd2;
         ParameterDescriptor pd3 = new ParameterDescriptor ();
         pd3.setName ("arg3");
         pd3.setDisplayName ("newValue");
         parms[2] = pd3;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Hands the superclass's bean info to the Introspector as a one-element array, so its features are
 * merged with these. The features described here win on conflicts. It returns null when no
 * superclass info can be obtained.
 */
public BeanInfo[] getAdditionalBeanInfo() {
   BeanInfo superBeanInfo = null;
   Class superClass;
   try {
      // If getBeanDescriptor returned null, this chain throws, and the method returns null.
      superClass = getBeanDescriptor ().getBeanClass ().getSuperclass ();
   } catch (Throwable th) {
      return null;
   }
   try {
      // If introspecting the superclass fails, superBeanInfo stays null and the method returns
      // null below.
      superBeanInfo = Introspector.getBeanInfo (superClass);
   } catch (IntrospectionException e) {
   }
   if (superBeanInfo != null) {
      BeanInfo result[] = new BeanInfo[1];
      result[0] = superBeanInfo;
      return result;
   }
   return null;
}


/**
 * Describes the no-argument getAlreadyDoingEvalution. An empty ParameterDescriptor array matches
 * its zero parameters.
 */
public MethodDescriptor getAlreadyDoingEvalutionMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[0];
         method = getBeanClass().getMethod ("getAlreadyDoingEvalution", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "getAlreadyDoingEvalution", 0);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[0];
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes the no-argument getAutoAction, using the same exact-then-fallback lookup as the other
 * getters.
 */
public MethodDescriptor getAutoActionMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[0];
         method = getBeanClass().getMethod ("getAutoAction", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "getAutoAction", 0);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[0];
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Creates the BeanDescriptor for FunctionBean with no customizer class. If the class cannot be
 * loaded, the empty catch leaves null, which also makes getAdditionalBeanInfo return null.
 */
public BeanDescriptor getBeanDescriptor() {
   BeanDescriptor beanDescriptor = null;
   try {
      beanDescriptor = new BeanDescriptor ((functionBeanClass!=null) ? functionBeanClass : (functionBeanClass = loadClass ("com.syvetia.imageconversion.FunctionBean")));
   } catch (Throwable th) {
   }
   return beanDescriptor;
}


/**
 * Describes the no-argument getDebug.
 */
public MethodDescriptor getDebugMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[0];
         method = getBeanClass().getMethod ("getDebug", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "getDebug", 0);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[0];
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Lists the four event sets in name order. Each builder catches its own failures and returns null,
 * so a missing listener type yields a null entry instead of failing the whole array.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
   try {
      EventSetDescriptor evtSets[] = {
         actionErrorEventSetDescriptor(),
         fetchArgumentsEventSetDescriptor(),
         propertyChangeEventSetDescriptor(),
         triggerNextActionEventSetDescriptor(),
      };
      return evtSets;
   } catch (Throwable th) {
      handleException(th);
   }
   return null;
}


/**
 * Lists the ten methods exposed to tools: the three property getters and setters, triggerAction,
 * and the property-change listener add/remove methods and firePropertyChange. Any entry is null if
 * its builder failed.
 */
public MethodDescriptor[] getMethodDescriptors() {
   try {
      MethodDescriptor methodDescs[] = {
         addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
         firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(),
         getAlreadyDoingEvalutionMethodDescriptor(),
         getAutoActionMethodDescriptor(),
         getDebugMethodDescriptor(),
         removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
         setAlreadyDoingEvalution_booleanMethodDescriptor(),
         setAutoAction_booleanMethodDescriptor(),
         setDebug_booleanMethodDescriptor(),
         triggerActionMethodDescriptor(),
      };
      return methodDescs;
   } catch (Throwable th) {
      handleException(th);
   }
   return null;
}


/**
 * Lists the three properties, alreadyDoingEvalution, autoAction and debug. An entry is null if its
 * descriptor could not be built.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
   try {
      PropertyDescriptor props[] = {
         alreadyDoingEvalutionPropertyDescriptor(),
         autoActionPropertyDescriptor(),
         debugPropertyDescriptor(),
      };
      return props;
   } catch (Throwable th) {
      handleException(th);
   }
   return null;
}


/**
 * The body is empty, so every Throwable passed here is dropped. The caller's fallback or null
 * result is the only outcome that remains.
 */
private void handleException(Throwable th) {
}


/**
 * Builds the propertyChange event set on java.beans.PropertyChangeListener. It uses the same
 * add/removePropertyChangeListener methods that getMethodDescriptors also lists, and this is the
 * event set the bound properties report through.
 */
public EventSetDescriptor propertyChangeEventSetDescriptor() {
   EventSetDescriptor eventSetDescriptor = null;
   try {
      try {
         MethodDescriptor methodDescriptors[] = {
            propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor(),
         };
         Method addListener = null;
         Method removeListener = null;
         try {
            Class[] param = new Class[1];
            param[0] = (propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener"));
            addListener = getBeanClass().getMethod ("addPropertyChangeListener", param);
         } catch (Throwable th) {
            handleException(th);
            addListener = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
         }
         
         try {
            Class[] param = new Class[1];
            param[0] = (propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener"));
            removeListener = getBeanClass().getMethod ("removePropertyChangeListener", param);
         } catch (Throwable th) {
            handleException(th);
            removeListener = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
         }
         
         eventSetDescriptor = new EventSetDescriptor("propertyChange", (propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener")), methodDescriptors, addListener, removeListener);
      } catch (Throwable th) {
         handleException(th);
         String listenerMethodNames[] = new String[1];
         // propertyChange is the one method of PropertyChangeListener. The name-based constructor
         // looks it up on that interface.
         listenerMethodNames[0] = "propertyChange";
         
         eventSetDescriptor = new EventSetDescriptor (getBeanClass(), "propertyChange", (propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener")), listenerMethodNames, "addPropertyChangeListener", "removePropertyChangeListener");
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return eventSetDescriptor;
}

/**
 * Caches java.beans.PropertyChangeEvent for the propertyChange parameter lookup.
 */
static Class propertyChangeEventClass;


/**
 * Describes propertyChange(PropertyChangeEvent) on PropertyChangeListener. Unlike the other three
 * listener-method builders, it sets no prefixed display name, so tools show plain propertyChange.
 */
public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = (propertyChangeEventClass!=null) ? propertyChangeEventClass : (propertyChangeEventClass = loadClass ("java.beans.PropertyChangeEvent"));
         method = ((propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener"))).getMethod ("propertyChange", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(((propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener"))), "propertyChange", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("evt");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes removePropertyChangeListener(PropertyChangeListener) on the bean. It mirrors the add
 * builder and shows its parameter as "listener".
 */
public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = (propertyChangeListenerClass!=null) ? propertyChangeListenerClass : (propertyChangeListenerClass = loadClass ("java.beans.PropertyChangeListener"));
         method = getBeanClass().getMethod ("removePropertyChangeListener", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("listener");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes setAlreadyDoingEvalution(boolean), with its parameter shown under the property's own
 * name.
 */
public MethodDescriptor setAlreadyDoingEvalution_booleanMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = Boolean.TYPE;
         method = getBeanClass().getMethod ("setAlreadyDoingEvalution", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "setAlreadyDoingEvalution", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("alreadyDoingEvalution");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes setAutoAction(boolean). The primitive boolean type is required for the exact lookup to
 * match.
 */
public MethodDescriptor setAutoAction_booleanMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = Boolean.TYPE;
         method = getBeanClass().getMethod ("setAutoAction", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "setAutoAction", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("autoAction");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes setDebug(boolean), with its parameter shown as "debug".
 */
public MethodDescriptor setDebug_booleanMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = Boolean.TYPE;
         method = getBeanClass().getMethod ("setDebug", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "setDebug", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("debug");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Describes the no-argument triggerAction, the only exposed method that is not a property accessor
 * or part of property-change handling.
 */
public MethodDescriptor triggerActionMethodDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[0];
         method = getBeanClass().getMethod ("triggerAction", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(getBeanClass(), "triggerAction", 0);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[0];
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}

/**
 * Caches TriggerNextActionListener. It is shared by the event set builder and its listener-method
 * builder.
 */
static Class triggerNextActionListenerClass;

	
/**
 * Builds the triggerNextAction event set. It uses the same two-path pattern as actionError, with
 * TriggerNextActionListener and the bean's add/removeTriggerNextActionListener.
 */
public EventSetDescriptor triggerNextActionEventSetDescriptor() {
   EventSetDescriptor eventSetDescriptor = null;
   try {
      try {
         MethodDescriptor methodDescriptors[] = {
            triggerNextActiontriggerNextActioncalled_comsyvetiaimageconversioneventTriggerNextActionEventMethodEventDescriptor(),
         };
         Method addListener = null;
         Method removeListener = null;
         try {
            Class[] param = new Class[1];
            param[0] = (triggerNextActionListenerClass!=null) ? triggerNextActionListenerClass : (triggerNextActionListenerClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionListener"));
            addListener = getBeanClass().getMethod ("addTriggerNextActionListener", param);
         } catch (Throwable th) {
            handleException(th);
            addListener = findMethod(getBeanClass(), "addTriggerNextActionListener", 1);
         }
         
         try {
            Class[] param = new Class[1];
            param[0] = (triggerNextActionListenerClass!=null) ? triggerNextActionListenerClass : (triggerNextActionListenerClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionListener"));
            removeListener = getBeanClass().getMethod ("removeTriggerNextActionListener", param);
         } catch (Throwable th) {
            handleException(th);
            removeListener = findMethod(getBeanClass(), "removeTriggerNextActionListener", 1);
         }
         
         eventSetDescriptor = new EventSetDescriptor("triggerNextAction", (triggerNextActionListenerClass!=null) ? triggerNextActionListenerClass : (triggerNextActionListenerClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionListener")), methodDescriptors, addListener, removeListener);
      } catch (Throwable th) {
         handleException(th);
         String listenerMethodNames[] = new String[1];
         // Must equal the listener interface's method name exactly, triggerNextActioncalled, for
         // the name-based constructor to find it.
         listenerMethodNames[0] = "triggerNextActioncalled";
         
         eventSetDescriptor = new EventSetDescriptor (getBeanClass(), "triggerNextAction", (triggerNextActionListenerClass!=null) ? triggerNextActionListenerClass : (triggerNextActionListenerClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionListener")), listenerMethodNames, "addTriggerNextActionListener", "removeTriggerNextActionListener");
      }
   } catch (Throwable th) {
      handleException(th);
   }
   return eventSetDescriptor;
}

/**
 * Caches TriggerNextActionEvent for the listener method's parameter lookup.
 */
static Class triggerNextActionEventClass;


/**
 * Describes triggerNextActioncalled(TriggerNextActionEvent) on the listener interface. Its
 * parameter is shown as "event" and its display name is prefixed with triggerNextAction.
 */
public MethodDescriptor triggerNextActiontriggerNextActioncalled_comsyvetiaimageconversioneventTriggerNextActionEventMethodEventDescriptor() { 
   MethodDescriptor methodDescriptor = null;
   try {
      Method method = null;
      try {
         Class[] param = new Class[1];
         param[0] = (triggerNextActionEventClass!=null) ? triggerNextActionEventClass : (triggerNextActionEventClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionEvent"));
         method = ((triggerNextActionListenerClass!=null) ? triggerNextActionListenerClass : (triggerNextActionListenerClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionListener"))).getMethod ("triggerNextActioncalled", param);
      } catch (Throwable th) {
         handleException(th);
         method = findMethod(((triggerNextActionListenerClass!=null) ? triggerNextActionListenerClass : (triggerNextActionListenerClass = loadClass ("com.syvetia.imageconversion.event.TriggerNextActionListener"))), "triggerNextActioncalled", 1);
      }
      try {
         ParameterDescriptor[] parms = new ParameterDescriptor[1];
         ParameterDescriptor pd1 = new ParameterDescriptor ();
         pd1.setName ("arg1");
         pd1.setDisplayName ("event");
         parms[0] = pd1;
         methodDescriptor = new MethodDescriptor(method, parms);
      } catch (Throwable th) {
         handleException(th);
         methodDescriptor = new MethodDescriptor(method);
      }
      
      methodDescriptor.setDisplayName ("triggerNextAction.triggerNextActioncalled(com.syvetia.imageconversion.event.TriggerNextActionEvent)");
   } catch (Throwable th) {
      handleException(th);
   }
   return methodDescriptor;
}


/**
 * Resolves a class by its full name through Class.forName. That call uses the loader that defined
 * this BeanInfo class and initializes the class it loads.
 */
static Class loadClass(String className) {
	try{
		return Class.forName(className);
	}catch(ClassNotFoundException e){
		// Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError with
		// the same message. This lets loadClass sit inside the caching expressions without a
		// throws clause. The builders' catch (Throwable) blocks still catch it, but direct callers
		// of getBeanClass receive it.
		throw new NoClassDefFoundError(e.getMessage());
	}
}}
