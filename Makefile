FW = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/ralnerex/science11873/R.java

all:
	rm -rf build && mkdir build && cp -r src/main/res build/res
	javac -d build $$(find src/main/java -name '*.java')
	awk '/class/{t=$$5} / int /{sub(";","");printf "0x%x %s/%s\n",$$6,t,$$4}' $(R) | sort >build/R.txt
	(echo '<resources>'; sed 's|\(.*\) \(.*\)/\(.*\)|<public type="\2" name="\3" id="\1"/>|' build/R.txt; echo '</resources>') >build/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S build/res -I $(FW) -F build/app.apk

check: all
	aapt dump resources build/app.apk | sed -n 's/.*spec resource \(0x[0-9a-f]*\) [^:]*:\([^:]*\):.*/\1 \2/p' | sort | diff - build/R.txt
	aapt dump xmltree build/app.apk res/layout/activity_main.xml | awk '/E: /{e=tolower($$2)} /:id\(/{sub(/.*@/,"");print $$0" id/"e}' | sort >build/ids.txt
	grep id/ build/R.txt | tr A-Z a-z | diff - build/ids.txt
	@echo 2 passed, 0 failed
