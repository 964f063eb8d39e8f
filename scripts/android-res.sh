#!/usr/bin/env bash
# Helper for the Maven build (no Android SDK, no Gradle).
#   android-res.sh sources <basedir> <dest>             : src/main/java less the files in build-excluded.txt -> <dest>
#   android-res.sh unpack <dir-of-.aar-files> <dest>   : each X.aar -> <dest>/X/ (classes.jar, res/, AndroidManifest.xml ...)
#   android-res.sh aapt <basedir> <build-dir>           : Debian aapt (v1) -> R.java (app + every library package)
#                                                         and <build-dir>/resources.ap_ (res + merged assets) for Robolectric
set -euo pipefail
shopt -s nullglob
cmd=$1; shift
case "$cmd" in
sources)
  BASE=$1; DEST=$2
  rm -rf "$DEST"; mkdir -p "$DEST"
  cp -pR "$BASE/src/main/java/." "$DEST/"
  # one path a line, relative to src/main/java; '#' starts a comment
  # build-included.local (untracked) names files to compile anyway, for trying them before the list shrinks
  keep="$BASE/build-included.local"; [ -f "$keep" ] || keep=/dev/null
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excluded.txt" | while read -r f; do
    if [ -n "$f" ] && ! grep -qxF "$f" "$keep"; then rm -f "$DEST/$f"; fi
  done
  ;;
unpack)
  SRC=$1; DEST=$2
  mkdir -p "$DEST"
  for d in "$DEST"/*/; do
    d=${d%/}; [ -f "$SRC/$(basename "$d").aar" ] || rm -rf "$d"
  done
  for f in "$SRC"/*.aar; do
    d="$DEST/$(basename "$f" .aar)"
    if [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ]; then continue; fi
    rm -rf "$d"; mkdir -p "$d"
    if command -v unzip >/dev/null 2>&1; then unzip -q -o "$f" -d "$d"
    else abs="$(cd "$(dirname "$f")" && pwd)/$(basename "$f")"
         (cd "$d" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$abs"); fi
    touch "$d/.unpacked"
  done
  ;;
aapt)
  BASE=$1; OUT=$2
  FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
  if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
    echo "ERROR: needs Debian's aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
    exit 1
  fi
  GEN="$OUT/generated-sources/r"
  rm -rf "$GEN"; mkdir -p "$GEN"
  args=(package -f -m --auto-add-overlay
        -M "$BASE/src/main/AndroidManifest.xml"
        -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_"
        -S "$BASE/src/main/res")
  pkgs=()
  # library res dirs after the app's (on a clash the first -S wins)
  for d in "$OUT"/aar/*/; do
    d=${d%/}
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      args+=(-S "$d/res")
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
  [ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
  # assets: jars' assets/, then AARs', then the app's (last copy wins)
  ASSETS="$OUT/merged-assets"
  rm -rf "$ASSETS"; mkdir -p "$ASSETS"
  for a in "$OUT"/jar-assets/assets "$OUT"/aar/*/assets "$BASE/src/main/assets"; do
    [ -d "$a" ] && cp -R "$a/." "$ASSETS/"
  done
  [ -n "$(ls -A "$ASSETS")" ] && args+=(-A "$ASSETS")
  printf '%q ' aapt "${args[@]}" > "$OUT/aapt-command.txt"
  aapt "${args[@]}"
  ;;
*) echo "unknown command $cmd" >&2; exit 2;;
esac
