"""Makes the data-binding classes of the bound layouts, as Android's binding compiler does.

A layout in src/main/res/layout is bound when its root carries android:tag="layout/<name>_0". For each one, the
`XxxBinding` (a public final field per view with an id, or per <include> of a bound layout, and the static
inflate/bind methods) and the `XxxBindingImpl` (which maps the inflated layout into those fields) that
src/main/java lacks are written to the generated sources. An Impl for a Binding of src/main/java passes the views in
that Binding's constructor order. A layout that can't be read is skipped with a warning.
"""
import os
import re
import xml.etree.ElementTree as ET

ANDROID = "{http://schemas.android.com/apk/res/android}"
PACKAGE = "com.zalvitro.vivi.databinding"
FRAMEWORK = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
             "SurfaceView": "android.view", "TextureView": "android.view", "WebView": "android.webkit"}
KEYWORDS = set("abstract assert boolean break byte case catch char class const continue default do double else enum "
               "extends final finally float for goto if implements import instanceof int interface long native new "
               "package private protected public return short static strictfp super switch synchronized this throw "
               "throws transient try void volatile while true false null".split())


def camel(name):
    parts = [p for p in re.split(r"[^A-Za-z0-9]+", name) if p]
    s = parts[0] + "".join(p[:1].upper() + p[1:] for p in parts[1:])
    return s[:1].lower() + s[1:]


def binding_class(layout):
    c = camel(layout)
    return c[:1].upper() + c[1:] + "Binding"


def view_class(el):
    tag = el.get("class") if el.tag == "view" else el.tag
    if tag == "fragment" or not tag:
        return "android.view.View"
    if "." in tag:
        return tag
    return FRAMEWORK.get(tag, "android.widget") + "." + tag


def id_of(el):
    """(R expression, name) of the element's android:id, or None."""
    m = re.match(r"@\+?(android:)?id/([\w.]+)$", el.get(ANDROID + "id", ""))
    if not m:
        return None
    return ("android.R.id." if m.group(1) else "R.id.") + m.group(2).replace(".", "_"), m.group(2)


class Target:
    """A view or include of a layout that gets a slot: field name, R id, type, included layout (or None)."""

    def __init__(self, el, ident, kind, include=None):
        self.el, self.kind, self.include = el, kind, include
        self.rid, self.field = (ident[0], camel(ident[1])) if ident else (None, None)


def read_layout(name, root, bound):
    """The layout's targets in document order (root first) and each element's parent."""
    targets, parents = [], {}

    def walk(el, is_root):
        ident = id_of(el)
        if el.tag == "include":
            inc = re.sub(r"^@layout/", "", el.get("layout", ""))
            if ident and inc in bound:
                targets.append(Target(el, ident, PACKAGE + "." + binding_class(inc), inc))
            elif ident:
                targets.append(Target(el, ident, "android.view.View"))
            return
        if el.tag in ("requestFocus", "tag"):
            return
        if ident or is_root:
            targets.append(Target(el, ident, view_class(el)))
        if el.tag != "fragment":
            for child in el:
                parents[child] = el
                walk(child, False)

    walk(root, True)
    seen = {targets[0].field}
    out = [targets[0]]
    for t in targets[1:]:
        if t.field in seen or t.field in KEYWORDS:
            print("binding_gen: %s: skipping id %s (repeated or a Java keyword)" % (name, t.field))
            continue
        seen.add(t.field)
        out.append(t)
    return out, parents


def existing_constructor(path, cls):
    """[(type, name)] of the views that a Binding of src/main/java takes, and its imports."""
    with open(path, encoding="utf-8") as fh:
        text = re.sub(r"//[^\n]*|/\*.*?\*/", "", fh.read(), flags=re.S)
    m = re.search(r"protected\s+%s\s*\(([^)]*)\)" % cls, text)
    params = [re.sub(r"@\w+\s*", "", p).split() for p in m.group(1).split(",")][3:]
    imports = re.findall(r"^import\s+([\w.]+(?:\.\*)?)\s*;", text, re.M)
    return [(" ".join(p[:-1]), p[-1]) for p in params], imports


HEAD = "package %s;\n\n%s\n" % (PACKAGE, "".join("import %s;\n" % i for i in (
    "android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup", "androidx.annotation.NonNull",
    "androidx.annotation.Nullable", "androidx.databinding.DataBindingUtil", "androidx.databinding.ViewDataBinding",
    "com.zalvitro.vivi.BR", "com.zalvitro.vivi.R")))


def write_binding(name, cls, params, includes):
    fields = "".join("  @NonNull\n  public final %s %s;\n\n" % p for p in params)
    args = "".join(",\n      %s %s" % p for p in params)
    sets = "".join("    this.%s = %s;\n" % (n, n) + ("    setContainedBinding(this.%s);\n" % n if n in includes else "")
                   for _, n in params)
    lay = "R.layout." + name
    return HEAD + """
/**
 * Typed view references for %(lay)s, made from the layout by tools/binding_gen.py.
 */
public abstract class %(cls)s extends ViewDataBinding {
%(fields)s  protected %(cls)s(Object _bindingComponent, View _root, int _localFieldCount%(args)s) {
    super(_bindingComponent, _root, _localFieldCount);
%(sets)s  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, %(lay)s, root, attachToRoot, component);
  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, %(lay)s, null, false, component);
  }

  public static %(cls)s bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static %(cls)s bind(@NonNull View view, @Nullable Object component) {
    return (%(cls)s)bind(component, view, %(lay)s);
  }
}
""" % locals()


def write_impl(name, cls, params, imports, targets, parents):
    """The Impl: params are the Binding's (type, field) in constructor order; targets the layout's, root first."""
    by_field = {t.field: t for t in targets[1:]}
    root = targets[0]
    slots = {root.field: 0} if root.rid else {}
    order = [t for t in targets[1:] if t.include] + [t for t in targets[1:] if not t.include]
    for t in order:
        slots[t.field] = len(slots) + (0 if root.rid else 1)
    count = len(slots) + (0 if root.rid else 1)
    includes = [t for t in order if t.include and t.field in dict((n, 1) for _, n in params)]
    head = HEAD + "".join("import %s;\n" % i for i in imports if "import %s;" % i not in HEAD)
    static = []
    if includes:
        static.append("        sIncludes = new ViewDataBinding.IncludedLayouts(%d);" % count)
        groups = {}
        for t in includes:
            parent = parents.get(t.el)
            slot = next((slots[p.field] for p in targets if p.el is parent and p.field in slots), 0)
            groups.setdefault(slot, []).append(t)
        for slot, ts in sorted(groups.items()):
            static.append("        sIncludes.setIncludes(%d, \n            new String[] {%s},\n            new int[] {%s},"
                          "\n            new int[] {%s});" % (slot, ", ".join('"%s"' % t.include for t in ts),
                                                            ", ".join(str(slots[t.field]) for t in ts),
                                                            ", ".join("R.layout." + t.include for t in ts)))
    else:
        static.append("        sIncludes = null;")
    static.append("        sViewsWithIds = new android.util.SparseIntArray();")
    static += ["        sViewsWithIds.put(%s, %d);" % (t.rid, slots[t.field]) for t in order if not t.include]
    casts = []
    for typ, field in params:
        t = root if root.rid and field == root.field else by_field.get(field)
        if t is None:
            print("binding_gen: %s: no view with id for field %s of %s" % (name, field, cls))
            casts.append("            , (%s) null" % typ)
            continue
        if typ.split(".")[-1] != t.kind.split(".")[-1]:
            print("binding_gen: %s: %s is a %s in the layout, a %s in %s" % (name, field, t.kind, typ, cls))
        casts.append("            , (%s) bindings[%d]" % (typ, slots[field]))
    own_root = not (root.rid and root.field in dict((n, 1) for _, n in params))
    inc = [t.field for t in includes]
    n = len(inc)
    return head + """
public class %(cls)sImpl extends %(cls)s {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
%(static)s
    }
%(field0)s
    public %(cls)sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, %(count)d, sIncludes, sViewsWithIds));
    }
    private %(cls)sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, %(n)d
%(casts)s
            );
%(root0)s        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x%(all)xL;
        }
%(inv)s        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
%(pend)s        return false;
    }
%(owner)s
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
%(change)s        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
%(run)s    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
""" % dict(cls=cls, static="\n".join(static), count=count, n=n, casts="\n".join(casts), all=1 << n,
           field0="    // views\n    @NonNull\n    private final %s mboundView0;\n" % root.kind if own_root else "",
           root0=("        this.mboundView0 = (%s) bindings[0];\n        this.mboundView0.setTag(null);\n" % root.kind
                  if own_root else "        this.%s.setTag(null);\n" % root.field),
           inv="".join("        %s.invalidateAll();\n" % f for f in inc),
           pend="".join("        if (%s.hasPendingBindings()) {\n            return true;\n        }\n" % f for f in inc),
           owner=("\n    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner "
                  "lifecycleOwner) {\n        super.setLifecycleOwner(lifecycleOwner);\n%s    }\n"
                  % "".join("        %s.setLifecycleOwner(lifecycleOwner);\n" % f for f in inc)) if inc else "",
           change=("        if (localFieldId < %d && fieldId == BR._all) {\n            synchronized(this) {\n"
                   "                    mDirtyFlags |= 1L << localFieldId;\n            }\n            return true;\n"
                   "        }\n" % n) if n else "",
           run="".join("        executeBindingsOn(%s);\n" % f for f in inc))


def main(root, gen_dir):
    layout_dir = os.path.join(root, "src", "main", "res", "layout")
    src_dir = os.path.join(root, "src", "main", "java", *PACKAGE.split("."))
    out_dir = os.path.join(gen_dir, *PACKAGE.split("."))
    layouts = {}
    for f in sorted(os.listdir(layout_dir)) if os.path.isdir(layout_dir) else []:
        if not f.endswith(".xml"):
            continue
        name = f[:-4]
        try:
            el = ET.parse(os.path.join(layout_dir, f)).getroot()
        except Exception as e:
            print("binding_gen: %s: not read (%s)" % (name, e))
            continue
        if el.get(ANDROID + "tag") == "layout/%s_0" % name:
            layouts[name] = el
    made = 0
    for name, el in layouts.items():
        try:
            cls = binding_class(name)
            have = [os.path.exists(os.path.join(src_dir, c + ".java")) for c in (cls, cls + "Impl")]
            if all(have):
                continue
            if el.tag in ("merge", "layout", "include"):
                raise ValueError("root <%s> is not supported" % el.tag)
            targets, parents = read_layout(name, el, layouts)
            if have[0]:
                params, imports = existing_constructor(os.path.join(src_dir, cls + ".java"), cls)
            else:
                params = sorted(((t.kind, t.field) for t in targets if t.rid), key=lambda p: p[1])
                imports = []
            files = {}
            if not have[0]:
                files[cls] = write_binding(name, cls, params, {t.field for t in targets if t.include})
            if not have[1]:
                files[cls + "Impl"] = write_impl(name, cls, params, imports, targets, parents)
        except Exception as e:  # a layout that this does not understand must not stop the build
            print("binding_gen: %s: skipped (%s: %s)" % (name, type(e).__name__, e))
            continue
        os.makedirs(out_dir, exist_ok=True)
        for c, text in files.items():
            with open(os.path.join(out_dir, c + ".java"), "w", encoding="utf-8") as fh:
                fh.write(text)
            made += 1
    print("binding_gen: %d classes from %d bound layouts" % (made, len(layouts)))
