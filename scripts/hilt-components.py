#!/usr/bin/env python3
"""Maven generate-sources step, after the sources are copied to APPSRC: Hilt's component holder
(MainApplication_HiltComponents) names every entry point, view model and module of the app. Its copy in APPSRC
keeps those whose classes are in the build (the files on the pom's 'not compiling yet' list are not), as Hilt
writes it for the parts it is given; DataBinding's mapper likewise keeps the layouts whose bindings are in the build. Then DAGGERSRC gets what Dagger's processor (kapt, process-classes) reads:
the holder, the Kotlin modules of di/ and the view-model modules whose key factory is not committed.
The holder is built once the start is: MainApplication, MainActivity and the modules it installs.
--dagger (process-classes) runs Dagger through kapt over DAGGERSRC, with the classes built on the class path, and
puts in LATE what it wrote that is not committed, with Hilt_MainApplication, which names the component.
usage: hilt-components.py JAVASRC APPSRC DAGGERSRC
       hilt-components.py --dagger APPSRC DAGGERSRC OUT LATE KAPTJAR PLUGINCLASSPATH COMPILECLASSPATH"""
import os, re, shutil, subprocess, sys

def sources(root):
    found = {}
    for d, _, fs in os.walk(root):
        for f in fs:
            found.setdefault(os.path.splitext(f)[0], os.path.join(d, f))
    return found

if sys.argv[1] == '--dagger':
    app, dagger, out, late, kapt_jar, plugin_cp, compile_cp = sys.argv[2:9]
    shutil.rmtree(late, ignore_errors=True)
    if not os.path.isdir(dagger):
        sys.exit(0)
    shutil.rmtree(out, ignore_errors=True)
    k = 'plugin:org.jetbrains.kotlin.kapt3:'
    opts = ['sources=' + out + '/sources', 'classes=' + out + '/classes', 'stubs=' + out + '/stubs',
            'incrementalData=' + out + '/data', 'aptMode=stubsAndApt', 'correctErrorTypes=true']
    opts += ['apclasspath=' + j for j in plugin_cp.split(os.pathsep)]
    subprocess.run(['java', '-Xmx3g', '-cp', plugin_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                    '-Xplugin=' + kapt_jar, '-P', ','.join(k + o for o in opts), '-classpath', compile_cp,
                    '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-d', out + '/classes', dagger], check=True)
    committed = sources(app)
    made = {n: p for n, p in sources(out + '/sources').items() if p.endswith('.java') and n not in committed}
    made['Hilt_MainApplication'] = committed['Hilt_MainApplication']
    os.makedirs(late)
    for n, p in made.items():
        shutil.copy(p, os.path.join(late, n + '.java'))
    sys.exit(0)

java, app, dagger = sys.argv[1:4]
holder = 'ai/evtalix/aircontrol2/MainApplication_HiltComponents.java'
files = sources(app)

def in_build(name):
    base = re.sub(r'_(HiltModules|GeneratedInjector)$', '', name)
    need = [name, base] + (['Hilt_' + base] if name.endswith('_GeneratedInjector') else [])
    return all(n in files for n in need)

# DataBinding's mapper (DataBinderMapperImpl) names every binding of the app: its copy in APPSRC keeps the layouts
# whose binding classes are in the build, as the binding compiler writes it for the layouts it is given.
mapper = os.path.join(app, 'ai/evtalix/aircontrol2/DataBinderMapperImpl.java')
if os.path.exists(mapper):
    lines, out, dropped = open(mapper).read().split('\n'), [], set()
    i = 0
    while i < len(lines):
        m = re.match(r'\s*case\s+(LAYOUT_\w+): \{', lines[i])
        if m:
            j = i
            while not re.match(r'\s*throw new IllegalArgumentException', lines[j]):
                j += 1
            if any(c not in files for c in re.findall(r'new (\w+)\(component, view\)', '\n'.join(lines[i:j]))):
                dropped.add(m.group(1))
                i = j + 2
                continue
        out.append(lines[i])
        i += 1
    layouts = {l for l, c in re.findall(r'R\.layout\.(\w+), (LAYOUT_\w+)\)', '\n'.join(out)) if c in dropped}
    out = [l for l in out if not (re.search(r'\.put\(', l) and set(re.findall(r'R\.layout\.(\w+)\b', l)) & layouts)
           and not (re.match(r'import ai\.evtalix\.aircontrol2\.databinding\.(\w+);', l)
                    and re.match(r'import ai\.evtalix\.aircontrol2\.databinding\.(\w+);', l).group(1) not in files)]
    open(mapper, 'w').write('\n'.join(out))

shutil.rmtree(dagger, ignore_errors=True)
if not all(n in files for n in ('MainApplication', 'MainActivity', 'Hilt_MainApplication', 'AppModule', 'PlayStoreModule', 'RcPlayStoreModule')):
    if os.path.exists(os.path.join(app, holder)):
        os.remove(os.path.join(app, holder))
    sys.exit(0)
src = open(os.path.join(java, holder)).read()
names = set(re.findall(r'\b(\w+_(?:HiltModules|GeneratedInjector)|AppModule|PlayStoreModule|RcPlayStoreModule|DJIManagerEntryPoint)\b', src))
out = []
for line in src.splitlines():
    gone = [n for n in names if not in_build(n) and re.search(r'\b%s\b' % n, line)]
    if gone and line.startswith('import '):
        continue
    for n in gone:
        line = re.sub(r'\s*\b%s(\.\w+)*,?' % n, '', line)
    if gone and not line.strip():
        continue
    out.append(line)
os.makedirs(os.path.dirname(os.path.join(app, holder)), exist_ok=True)
open(os.path.join(app, holder), 'w').write('\n'.join(out) + '\n')

def take(path):
    os.makedirs(os.path.dirname(os.path.join(dagger, path)), exist_ok=True)
    shutil.copy(os.path.join(app, path), os.path.join(dagger, path))
take(holder)
take(os.path.relpath(files['Hilt_MainApplication'], app))  # the component's application, compiled only after Dagger
for f in ('AppModule', 'PlayStoreModule', 'RcPlayStoreModule', 'SideLoadModule'):
    if f in files:
        take(os.path.relpath(files[f], app))
for n in names:
    if n.endswith('_HiltModules') and in_build(n) and n + '_KeyModule_ProvideFactory' not in files:
        take(os.path.relpath(files[n], app))
