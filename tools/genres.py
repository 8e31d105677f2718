#!/usr/bin/env python3
"""Derives the app's resources from the Java code: each layout with the views the code looks up or binds in it (ids
and view types from bindings, casts, typed fields and holder calls), and values/ids.xml, values/colors.xml, the
drawables and the placeholder art the code names. Run from the project root. A layout without the comment "generated
from the code" was written by hand and is left alone.
"""

import os, re, sys, collections, zlib, struct, hashlib

SRC = 'src/main/java'
RES = 'src/main/res'

files = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java') and f.count('.') == 1:
            p = os.path.join(d, f)
            files[p] = open(p, encoding='utf-8', errors='replace').read()

def clsname(p):
    return os.path.basename(p)[:-5]

byname = {}
for p, t in files.items():
    byname.setdefault(clsname(p), []).append(p)

def imports(t):
    m = {}
    for a in re.findall(r'^import\s+([\w.]+)\s*;', t, re.M):
        m[a.rsplit('.', 1)[1]] = a
    return m

def pkg(t):
    m = re.search(r'^package\s+([\w.]+)\s*;', t, re.M)
    return m.group(1) if m else ''

ANDROID_SIMPLE = set('''View ViewGroup TextView ImageView Button ImageButton EditText CheckBox RadioButton RadioGroup Switch
ToggleButton ProgressBar SeekBar RatingBar LinearLayout RelativeLayout FrameLayout TableLayout GridLayout ScrollView
HorizontalScrollView ListView GridView Spinner WebView VideoView SurfaceView TextureView ViewStub CheckedTextView
ViewFlipper ViewSwitcher ImageSwitcher TextSwitcher Chronometer AutoCompleteTextView Space ExpandableListView
CompoundButton AbsListView AdapterView ViewAnimator TableRow'''.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
            'AdapterView': 'ListView', 'View': 'View', 'ViewAnimator': 'ViewFlipper'}

def fqn(simple, t, p):
    """The XML tag for a view type named in file text t."""
    simple = simple.split('<')[0]
    if simple in ABSTRACT:
        simple = ABSTRACT[simple]
    if simple in ANDROID_SIMPLE:
        return simple
    im = imports(t)
    if simple in im:
        return im[simple]
    if simple in byname:
        q = byname[simple][0][len(SRC) + 1:-5].replace('/', '.')
        return q
    return None

# ---- evidence of view types: per file, id -> type tag
HOLDER_METHODS = {
    'setText': 'TextView', 'setTextColor': 'TextView', 'setTextSize': 'TextView',
    'setImageResource': 'ImageView', 'setImageBitmap': 'ImageView', 'setImageDrawable': 'ImageView',
    'setChecked': 'CheckBox', 'setProgress': 'ProgressBar', 'setMax': 'ProgressBar', 'setRating': 'RatingBar',
    'linkify': 'TextView', 'setTypeface': 'TextView',
}
PREFIX = [('tv', 'TextView'), ('txt', 'TextView'), ('text', 'TextView'), ('title', 'TextView'), ('btn', 'Button'),
          ('img', 'ImageView'), ('iv', 'ImageView'), ('image', 'ImageView'), ('icon', 'ImageView'),
          ('et', 'EditText'), ('edt', 'EditText'), ('edit', 'EditText'), ('ll', 'LinearLayout'), ('lin', 'LinearLayout'),
          ('rl', 'RelativeLayout'), ('fl', 'FrameLayout'), ('rv', 'androidx.recyclerview.widget.RecyclerView'),
          ('recycle', 'androidx.recyclerview.widget.RecyclerView'), ('recycler', 'androidx.recyclerview.widget.RecyclerView'),
          ('cb', 'CheckBox'), ('rb', 'RadioButton'), ('rg', 'RadioGroup'), ('vp', 'androidx.viewpager.widget.ViewPager'),
          ('web', 'WebView'), ('wv', 'WebView'), ('pb', 'ProgressBar'), ('sb', 'SeekBar'), ('st', 'Switch'), ('sw', 'Switch')]

def prefix_type(idn):
    head = re.split(r'[_A-Z]', idn, 1)[0].lower()
    for k, v in PREFIX:
        if head == k:
            return v
    return 'TextView'

ev = collections.defaultdict(dict)   # file -> id -> (rank, tag)

def note(p, idn, tag, rank):
    if tag is None:
        return
    old = ev[p].get(idn)
    if old is None or rank > old[0]:
        ev[p][idn] = (rank, tag)

for p, t in files.items():
    fieldtypes = dict((n, ty) for ty, n in re.findall(r'\b([A-Z][\w.]*(?:<[^>]*>)?)\s+(\w+)\s*[;=]', t))
    for idn, ty in re.findall(r'R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class', t):
        note(p, idn, fqn(ty, t, p), 5)
    for ty, idn in re.findall(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?(?:findViewById|getView|findRequiredView)\(\s*R\.id\.(\w+)', t):
        note(p, idn, fqn(ty, t, p), 4)
    for ty, idn in re.findall(r'\b([A-Z]\w*)\s+\w+\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)', t):
        note(p, idn, fqn(ty, t, p), 4)
    for var, idn in re.findall(r'\b(\w+)\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)', t):
        if var in fieldtypes:
            note(p, idn, fqn(fieldtypes[var], t, p), 3)
    for idn in re.findall(r'\.(?:add|replace)\(\s*R\.id\.(\w+)\s*,', t):
        note(p, idn, 'FrameLayout', 4)
    for meth, idn in re.findall(r'\.(\w+)\(\s*R\.id\.(\w+)\s*,', t):
        if meth in HOLDER_METHODS:
            note(p, idn, HOLDER_METHODS[meth], 2)

# ---- ids that take clicks: they get a word (texts) or a placeholder shape (images)
clickable = set()
for p, t in files.items():
    clickable.update(re.findall(r'R\.id\.(\w+),\s*"[^"]*method', t))
    for grp in re.findall(r'@OnClick\(\s*\{?([^)}]*)', t):
        clickable.update(re.findall(r'R\.id\.(\w+)', grp))
    clickable.update(re.findall(r'R\.id\.(\w+)\s*\)\s*\.setOnClickListener', t))
    for grp in re.findall(r'addOnClickListener\(([^)]*)\)', t):
        clickable.update(re.findall(r'R\.id\.(\w+)', grp))
    # a view held in a variable or bound field that takes a click listener
    held = re.findall(r'(\w+)\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)', t)
    held += [(var, idn) for idn, var in re.findall(
        r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:public\s+|private\s+|protected\s+)?[\w.<>]+\s+(\w+)\s*;', t)]
    for var, idn in held:
        if re.search(r'\b' + var + r'\s*\.setOnClickListener|RxView\.clicks\(\s*' + var + r'\s*\)', t):
            clickable.add(idn)

# ---- layouts and their ids
layout_ids = collections.defaultdict(list)   # layout -> [(id, file)]
layout_src = collections.defaultdict(set)

def add(lay, idn, p):
    if (idn, p) not in layout_ids[lay]:
        layout_ids[lay].append((idn, p))

binding_ids = {}
for p, t in files.items():
    if p.endswith('_ViewBinding.java'):
        target = p[:-len('_ViewBinding.java')] + '.java'
        binding_ids[target] = re.findall(r'R\.id\.(\w+)', t) + [x for x in []]
        for idn, ty in re.findall(r'R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class', t):
            note(target, idn, fqn(ty, t, p), 5)

def ids_in(t):
    seen = []
    for i in re.findall(r'R\.id\.(\w+)', t):
        if i not in seen:
            seen.append(i)
    return seen

adapter_param_layout = set()
root_type = {}
main_layouts = set()   # adapters whose layout comes from the caller
all_layouts = set()
for p, t in files.items():
    all_layouts.update(re.findall(r'R\.layout\.(\w+)', t))

ctor_sites = collections.defaultdict(set)    # class -> layouts passed to new Class(R.layout.x
for p, t in files.items():
    for c, lay in re.findall(r'new\s+(\w+)\s*(?:<[^>]*>)?\(\s*R\.layout\.(\w+)', t):
        ctor_sites[c].add(lay)

for p, t in files.items():
    if p.endswith('_ViewBinding.java'):
        continue
    cname = clsname(p)
    ext = re.search(r'class\s+' + cname + r'\b[^{]*?extends\s+([\w.]+)', t)
    sup = ext.group(1) if ext else ''
    is_adapter = 'Adapter' in sup or 'Adapter' in cname
    used = ids_in(t)
    claimed = set()
    own = []       # layouts whose remaining ids come from this file
    # inflated into a variable: var.findViewById(R.id.y) belongs to it
    var_lay = {}
    for m in re.finditer(r'(\w+)\s*=\s*[^;]*?inflate\(\s*(?:[\w.]+\s*,\s*)?R\.layout\.(\w+)', t):
        var, lay = m.group(1), m.group(2)
        var_lay[var + '@' + str(m.start())] = lay
        nxt = re.compile(r'\b' + re.escape(var) + r'\s*=[^=]').search(t, m.end())
        region = t[m.end():nxt.start() if nxt else len(t)]
        for idn in re.findall(r'\b' + re.escape(var) + r'\s*\.\s*findViewById\(\s*R\.id\.(\w+)', region):
            add(lay, idn, p)
            claimed.add(idn)
    for ty, lay in re.findall(r'\(\s*([A-Z]\w*)\s*\)\s*[\w.()]*?inflate\(\s*(?:[\w.]+\s*,\s*)?R\.layout\.(\w+)', t):
        root_type[lay] = fqn(ty, t, p)
    main = None
    for lay in re.findall(r'return\s+R\.layout\.(\w+)\s*;', t):
        if re.search(r'Activity|Fragment', sup):
            main = main or lay
        else:
            own.append(lay)
    m = re.search(r'(?<![\w.])setContentView\(\s*R\.layout\.(\w+)', t)
    if m and not main:
        main = m.group(1)
    m = re.search(r'inflater\.inflate\(\s*R\.layout\.(\w+)', t)
    if m and not main:
        main = m.group(1)
    if main:
        own.append(main)
        main_layouts.add(main)
    own += re.findall(r'super\(\s*R\.layout\.(\w+)', t)
    own += re.findall(r'addItemType\(\s*[\w.]+\s*,\s*R\.layout\.(\w+)', t)
    own += re.findall(r'createPopupById\(\s*R\.layout\.(\w+)', t)
    if is_adapter:
        own += sorted(ctor_sites.get(cname, ()))
        if not own:
            own += list(dict.fromkeys(var_lay.values()))
    if main is None:
        for lay in re.findall(r'(?:View\.inflate|inflate)\(\s*(?:[\w.]+\s*,\s*)?R\.layout\.(\w+)\s*,\s*this\s*[,)]', t):
            own.append(lay)
    bids = binding_ids.get(p, [])
    if main:
        for idn in bids:
            add(main, idn, p)
    elif own:
        for idn in bids:
            add(own[0], idn, p)
    rest = [i for i in used if i not in claimed]
    targets = own[:] if is_adapter or not main else [main] + [l for l in own if l != main and l not in var_lay.values()]
    if not targets:
        # a file that only inflates into variables: leftover ids go to its first such layout
        lays = list(var_lay.values()) or re.findall(r'R\.layout\.(\w+)', t)
        targets = lays[:1]
    if is_adapter and not own:
        targets = []
    for lay in targets:
        layout_src[lay].add(p)
        for idn in rest:
            # an id that a typed var/switch only compares against is still looked up somewhere
            add(lay, idn, p)

# ---- layouts shown in a popup window, which draws no background of its own
popup_layouts = set()
for p, t in files.items():
    popup_layouts.update(re.findall(r'createPopupById\(\s*R\.layout\.(\w+)', t))
    for m in re.finditer(r'new\s+PopupWindow\(\s*(\w+)', t):
        inflated = re.findall(r'\b' + m.group(1) + r'\s*=[^;]*?inflate\(\s*(?:[\w.]+\s*,\s*)?R\.layout\.(\w+)', t[:m.start()])
        popup_layouts.update(inflated[-1:])

# ---- write layouts
os.makedirs(RES + '/layout', exist_ok=True)
CONTAINERS = ('RecyclerView', 'ViewPager', 'WebView', 'ListView', 'GridView', 'SmartRefreshLayout', 'FrameLayout',
              'PtrClassicFrameLayout', 'PtrFrameLayout', 'ScrollView', 'NestedScrollView')

BAR = re.compile(r'^(img|iv|ib|image|tv|txt)_?(back|close|title|share)$', re.I)
BAR_ORDER = {'back': 0, 'close': 0, 'title': 1, 'share': 2}
GROUPS = ('LinearLayout', 'RelativeLayout', 'FrameLayout', 'ShadowLayout', 'ConstraintLayout', 'CardView')

def type_for(idn, srcs):
    best = None
    for s in srcs:
        e = ev.get(s, {}).get(idn)
        if e and (best is None or e[0] > best[0]):
            best = e
    if best is None:
        for s, d in ev.items():
            e = d.get(idn)
            if e and (best is None or e[0] > best[0]):
                best = e
    return best[1] if best else prefix_type(idn)

def label(idn):
    words = [w for w in re.split(r'[_]+', idn) if w]
    return ' '.join(words[1:] if len(words) > 1 else words)

written = 0
for lay in sorted(all_layouts):
    path = f'{RES}/layout/{lay}.xml'
    if os.path.exists(path) and 'generated from the code' not in open(path).read():
        continue
    entries = layout_ids.get(lay, [])
    if lay in root_type and not entries:
        open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n'
            '<!-- generated from the code: the view that it inflates from this layout -->\n'
            f'<{root_type[lay]} xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:layout_width="wrap_content" android:layout_height="wrap_content" />\n')
        written += 1
        continue
    full = lay in main_layouts
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- generated from the code: the views that it looks up or binds in this layout -->',
           '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
           '    android:layout_width="match_parent" android:layout_height="%s"' % ('match_parent' if full else 'wrap_content'),
           '    android:orientation="vertical"%s>' % (' android:background="@color/white"' if lay in popup_layouts else '')]
    # A screen's back, close and title views go first, in a bar; a tappable group that holds nothing gets a word;
    # a screen with no list or frame to take the rest of the height scrolls, so nothing falls off its bottom.
    bar, body, weighted = [], [], False
    seen = set()
    for idn, p in entries:
        if idn in seen:
            continue
        seen.add(idn)
        srcs = [p] + sorted(layout_src.get(lay, ()))
        tag = type_for(idn, srcs)
        big = any(tag.endswith(c) for c in CONTAINERS)
        weighted |= big and full
        h = '0dp" android:layout_weight="1' if big and full else 'wrap_content'
        extra = ''
        if tag in ('TextView', 'Button', 'CheckBox', 'RadioButton', 'Switch') or tag.endswith('TextView'):
            if tag in ('Button', 'Switch') or idn in clickable or full and tag in ('CheckBox', 'RadioButton'):
                extra = f' android:text="{label(idn)}"'
        elif tag == 'EditText':
            extra = f' android:hint="{label(idn)}"'
        elif tag == 'ImageView' and idn in clickable:
            extra = ' android:src="@drawable/gen_button"'
        elif tag.startswith('com.flyco.tablayout.'):
            # the library's default words are white: on this white screen they take the chosen and other colours
            h, extra = '40dp', (' app:tl_textSelectColor="@color/color_528afd" app:tl_textUnselectColor="@color/color_6"'
                                ' app:tl_indicator_color="@color/color_528afd"')
            out[2] += '' if 'xmlns:app' in out[2] else ' xmlns:app="http://schemas.android.com/apk/res-auto"'
        elif tag == 'View' and 'background' not in idn.lower():
            # a bare View with no size of its own would take all the height left: a mask stays hidden till the
            # code shows it, any other is a line
            h = 'match_parent" android:visibility="gone' if 'mask' in idn.lower() else '1dp" android:background="@color/color_6'
        w = 'wrap_content' if extra.startswith(' android:src') else 'match_parent'
        place = BAR.match(idn)
        if full and place:
            w, h = ('0dp', 'wrap_content" android:layout_weight="1" android:gravity="center') if tag.endswith('TextView') else (w, 'wrap_content" android:padding="12dp')
            bar.append([BAR_ORDER[place.group(2).lower()], f'<{tag} android:id="@+id/{idn}"', f'    android:layout_width="{w}" android:layout_height="{h}"{extra} />'])
        elif idn in clickable and not big and tag.endswith(GROUPS):
            body.append([f'<{tag} android:id="@+id/{idn}"', f'    android:layout_width="{w}" android:layout_height="{h}">',
                         '    <TextView', f'        android:layout_width="wrap_content" android:layout_height="wrap_content" android:padding="8dp" android:text="{label(idn)}" />',
                         f'</{tag}>'])
        else:
            body.append([f'<{tag} android:id="@+id/{idn}"', f'    android:layout_width="{w}" android:layout_height="{h}"{extra} />'])
    # a refresh layout wraps the one list that it refreshes
    refresh = [v for v in body if v[0].startswith('<com.scwang.smartrefresh.layout.SmartRefreshLayout ') and v[1].endswith('/>')]
    lists = [v for v in body if v[0].startswith('<androidx.recyclerview.widget.RecyclerView ')]
    if len(refresh) == 1 and len(lists) == 1:
        body.remove(lists[0])
        r = refresh[0]
        r[1] = r[1][:-3] + '>'
        r[2:] = ['    ' + lists[0][0], '        android:layout_width="match_parent" android:layout_height="match_parent" />',
                 '</com.scwang.smartrefresh.layout.SmartRefreshLayout>']
    def put(views, indent):
        for v in views:
            out.extend(indent + line for line in v)
    if bar:
        bar.sort(key=lambda v: v[0])
        out += ['    <LinearLayout', '        android:layout_width="match_parent" android:layout_height="48dp"',
                '        android:orientation="horizontal" android:gravity="center_vertical">']
        put([v[1:] for v in bar], '        ')
        out.append('    </LinearLayout>')
    if full and not weighted and body:
        out += ['    <ScrollView', '        android:layout_width="match_parent" android:layout_height="0dp" android:layout_weight="1">',
                '        <LinearLayout', '            android:layout_width="match_parent" android:layout_height="wrap_content"',
                '            android:orientation="vertical">']
        put(body, '            ')
        out += ['        </LinearLayout>', '    </ScrollView>']
    else:
        put(body, '    ')
    out.append('</LinearLayout>')
    open(path, 'w').write('\n'.join(out) + '\n')
    written += 1
print('layouts written', written, 'of', len(all_layouts), file=sys.stderr)

# ---- values: ids, strings, colours, styles, attrs; drawables and mipmaps
alltext = '\n'.join(files.values())
def refs(kind):
    return sorted(set(re.findall(r'(?<![\w.])R\.' + kind + r'\.(\w+)', alltext)))

os.makedirs(RES + '/values', exist_ok=True)
with open(RES + '/values/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- every id the code names (layouts define most of them again) -->\n<resources>\n')
    for i in refs('id'):
        f.write(f'    <item type="id" name="{i}" />\n')
    f.write('</resources>\n')

def hexcolor(name):
    m = re.search(r'([0-9a-fA-F]{6})$', name)
    if m:
        return '#' + m.group(1).upper()
    m = re.search(r'_([0-9a-fA-F])\1?$', name) or re.search(r'_([0-9a-fA-F]{2})$', name)
    if m:
        g = m.group(1)
        g = g * 2 if len(g) == 1 else g
        return '#' + (g * 3).upper()
    return None

def name_color(name):
    h = hashlib.md5(name.encode()).digest()
    return (60 + h[0] % 160, 60 + h[1] % 160, 60 + h[2] % 160)

NAMED = {'black': (0, 0, 0), 'white': (255, 255, 255), 'red': (229, 57, 53), 'blue': (82, 138, 253),
         'green': (0, 152, 68), 'gray': (153, 153, 153), 'grey': (153, 153, 153), 'orange': (255, 152, 0),
         'yellow': (253, 216, 53), 'pink': (240, 98, 146), 'purple': (142, 36, 170), 'jade': (0, 168, 132),
         'org': (255, 152, 0), 'dark': (30, 60, 140)}

def rgb_for(name):
    hx = hexcolor(name)
    if hx:
        return tuple(int(hx[i:i + 2], 16) for i in (1, 3, 5))
    for w in re.split(r'_', name):
        if w in NAMED:
            return NAMED[w]
    return name_color(name)

def hx(c):
    return '#%02X%02X%02X' % c

# ---- PNG placeholders: one solid shape each
def png(path, rgb, shape):
    w = h = 48
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            if shape == 'circle':
                inside = (x - 23.5) ** 2 + (y - 23.5) ** 2 <= 22 ** 2
            elif shape == 'triangle':
                inside = y >= 8 and abs(x - 23.5) <= (y - 8) * 0.6
            else:
                inside = 4 <= x < 44 and 4 <= y < 44
            row += bytes(rgb) + bytes([255 if inside else 0])
        rows.append(bytes(row))
    raw = zlib.compress(b''.join(rows))
    def chunk(k, d):
        return struct.pack('>I', len(d)) + k + d + struct.pack('>I', zlib.crc32(k + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', raw) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

def shape_of(name):
    if re.search(r'arrow|down|up|right|play|back', name):
        return 'triangle'
    if re.search(r'circle|dot|oval|head|icon', name):
        return 'circle'
    return 'square'

os.makedirs(RES + '/mipmap-xhdpi', exist_ok=True)
os.makedirs(RES + '/drawable', exist_ok=True)
os.makedirs(RES + '/drawable-xhdpi', exist_ok=True)
for n in refs('mipmap'):
    png(f'{RES}/mipmap-xhdpi/{n}.png', rgb_for(n), shape_of(n))
for n in refs('drawable'):
    c = rgb_for(n)
    if re.match(r'(ic_|arrow_|polyv_)', n):
        png(f'{RES}/drawable-xhdpi/{n}.png', c, shape_of(n))
        continue
    if n.startswith('selector_'):
        on, off = rgb_for(n + '_on'), (200, 200, 200)
        body = (f'<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                f'    <item android:state_checked="true"><shape><solid android:color="{hx(on)}" /></shape></item>\n'
                f'    <item android:state_selected="true"><shape><solid android:color="{hx(on)}" /></shape></item>\n'
                f'    <item><shape><solid android:color="{hx(off)}" /></shape></item>\n</selector>\n')
    else:
        oval = re.search(r'circle_style|oval|dot', n) and 'circle20dp' not in n and 'circular' not in n
        m = re.search(r'(\d+)dp', n)
        radius = '' if oval else f'\n    <corners android:radius="{m.group(1) if m else 4}dp" />'
        if 'gradient' in n or 'gradual' in n:
            fill = f'<gradient android:startColor="{hx(c)}" android:endColor="{hx(rgb_for(n + "_end"))}" />'
        else:
            fill = f'<solid android:color="{hx(c)}" />'
        ov = ' android:shape="oval"' if oval else ''
        body = (f'<shape xmlns:android="http://schemas.android.com/apk/res/android"{ov}>\n'
                f'    {fill}{radius}\n</shape>\n')
    open(f'{RES}/drawable/{n}.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body)

with open(RES + '/values/colors.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in refs('color'):
        v = '#00000000' if n == 'transparent' else hx(rgb_for(n if n not in ('examblue', 'subjectColor') else 'blue'))
        if n in ('black', 'color_black'):
            v = '#000000'
        f.write(f'    <color name="{n}">{v}</color>\n')
    f.write('</resources>\n')
print('values written', file=sys.stderr)
