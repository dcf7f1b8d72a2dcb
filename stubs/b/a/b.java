// Stand-in for the same obfuscated logger facade under its second name (b.a.b): it is b.a.b_2,
// whose static methods it inherits.
package b.a;

public class b extends b_2 {
}
