const test = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const vm = require('node:vm');

test('the built page converts simplified to traditional and back', () => {
  const dir = 'target/assets/web/yueqi/';
  const html = fs.readFileSync(dir + 'jianfan.html', 'utf8');
  const els = { text: {}, result: {} };
  const page = vm.createContext({ document: { getElementById: (id) => els[id] } });
  vm.runInContext(fs.readFileSync(dir + html.match(/<script src="(.+?)"/)[1], 'utf8'), page);
  vm.runInContext(html.match(/<script>([^]*?)<\/script>/)[1], page);
  const click = (id, text) => {
    els.text.value = text;
    vm.runInContext(html.match(`id="${id}" onclick="(.*?)"`)[1], page);
    return els.result.textContent;
  };
  assert.equal(click('s2t', '简体字转换'), '簡體字轉換');
  assert.equal(click('t2s', '繁體字轉換'), '繁体字转换');
});
